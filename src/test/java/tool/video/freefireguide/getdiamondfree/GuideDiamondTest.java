/*
 * Walks the guide part of the app from the continue screen: the hub's tiles, the five guide lists
 * with their detail screens, speech on a detail screen, the diamond calculators, and the
 * selected-item screen with its share button. Each test boots a Host whose settings list no more
 * apps, taps views by id, and compares screen names, titles and texts. Detail texts are compared
 * with their string resource run through the same HTML-to-text conversion, so markup in the
 * resource does not affect the check.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class GuideDiamondTest {
    private Host host;

    /** Launches the app with no more-apps entries, so it settles on the continue screen. */
    private void boot() {
        // An empty MORE_APP_SPLASH routes the splash to TVA_ContinueActivity, as asserted below.
        host = new Host(Host.data("MORE_APP_SPLASH=[]"));
        host.start(S_SplashScreen.class, null);
        assertEquals("TVA_ContinueActivity", host.screen());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Renders an HTML string resource to plain text in compact mode, the form a detail screen's
     * TextView is compared against.
     */
    private String html(int res) {
        return Html.fromHtml(host.app.getString(res), Html.FROM_HTML_MODE_COMPACT).toString();
    }

    private void toGuideMenu() {
        boot();
        host.tap("ll_continue");
        host.tap("ll_guide_diamond");
        assertEquals("TVA_GD_MainListActivity", host.screen());
    }

    @Test
    public void continueOpensHubWhoseTilesOpenTheirLists() {
        boot();
        host.tap("ll_continue");
        assertEquals("TVA_AllBtnActivity", host.screen());
        // Each pair is a hub tile id and the list screen it opens; back must return to the hub
        // before the next tile is tried.
        String[][] tiles = {{"ll_guide_diamond", "TVA_GD_MainListActivity"}, {"ll_skin_tool", "TVA_ST_MainListActivity"},
                {"ll_win_diamond", "TVA_WD_MainListActivity"}};
        for (String[] tile : tiles) {
            host.tap(tile[0]);
            assertEquals(tile[1], host.screen());
            host.back();
            assertEquals("TVA_AllBtnActivity", host.screen());
        }
    }

    @Test
    public void eachGuideListOpensDetailWithTitleAndText() {
        toGuideMenu();
        // Each row holds the list's id on the guide menu, its screen, one entry's id, the title
        // that entry shows, and the string resource of its text.
        Object[][] lists = {
                {"tv_tip", "TVA_GD_TipsListActivity", "LookatTheMinimap", "Look At The Mini Map", R.string.text5},
                {"tv_sport", "TVA_GD_VehiclesListActivity", "tv_amb", "Ambhibian", R.string.s_4},
                {"tv_wep", "TVA_GD_WeapansListActivity", "tv_AK47", "AK47", R.string.w_5},
                {"tv_char", "TVA_GD_CharacterListActivity", "tv_hayato", "Hayato", R.string.c_1},
                {"tv_prac", "TVA_GD_DiamondListActivity", "OpenFreeBoxes", "Open Free Boxes", R.string.tips11}};
        for (Object[] list : lists) {
            host.tap((String) list[0]);
            assertEquals(list[1], host.screen());
            host.tap((String) list[2]);
            assertEquals("TVA_GD_DetailActivity", host.screen());
            assertEquals(list[3], text("iv_title"));
            assertEquals(html((Integer) list[4]), text("tv_char"));
            // Two backs leave the detail screen and then the list, returning to the guide menu.
            host.back();
            host.back();
            assertEquals("TVA_GD_MainListActivity", host.screen());
        }
    }

    @Test
    public void detailSpeaksItsTextAndMuteStopsIt() {
        toGuideMenu();
        host.tap("tv_tip");
        host.tap("TakeCover");
        assertEquals("Take Cover", text("iv_title"));
        // The host's engine ends an utterance on the next looper turn, so both taps come before it.
        View mute = host.find("mute");
        mute.performClick();
        // The shadow of the latest TextToSpeech instance records the last spoken text and whether
        // stop was called.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(html(R.string.text6), tts.getLastSpokenText());
        assertFalse(tts.isStopped());
        mute.performClick();
        assertTrue(tts.isStopped());
        // The activity's own engine is read from its tts field; pausing and resuming the top
        // controller must shut it down.
        TextToSpeech engine = ReflectionHelpers.getField(host.top(), "tts");
        host.stack.get(host.stack.size() - 1).pause().resume();
        assertTrue(shadowOf(engine).isShutdown());
    }

    @Test
    public void calculatorKindsComputeAndCheckEmptyInput() {
        toGuideMenu();
        host.tap("tv_calculator");
        assertEquals("TVA_GD_DiamondCalculatorListActvity", host.screen());
        // Each row holds the calculator id, its title, the input and the expected text. 800 in
        // basic gives 10.0 Dollars (800 / 80), while 10 gives 350.0 in normal (× 35) and 600.0 in
        // advanced (× 60).
        String[][] kinds = {{"calc_basic", "Basic Diamond", "800", "10.0 Dollars"},
                {"calc_normal", "Normal Diamond", "10", "350.0 ML Diamonds"},
                {"calc_advanced", "Advanced Diamond", "10", "600.0 ML Diamonds"}};
        for (String[] kind : kinds) {
            host.tap(kind[0]);
            assertEquals(kind[1], text("iv_title"));
            // Only the basic calculator is also checked with empty input: the usd field shows an
            // error and the result panel ll_btm stays hidden.
            if (kind[0].equals("calc_basic")) {
                host.tap("iv_calculate");
                assertEquals("Please Enter Value!", String.valueOf(((TextInputEditText) host.find("usd")).getError()));
                assertEquals(View.GONE, host.find("ll_btm").getVisibility());
            }
            host.type("usd", kind[2]);
            host.tap("iv_calculate");
            assertEquals(View.VISIBLE, host.find("ll_btm").getVisibility());
            assertEquals(kind[3], text("tv_msgf"));
            // OK hides the result and clears the input, so the next kind starts empty.
            host.tap("iv_ok");
            assertEquals(View.GONE, host.find("ll_btm").getVisibility());
            assertEquals("", text("usd"));
            host.back();
            assertEquals("TVA_GD_DiamondCalculatorListActvity", host.screen());
        }
        // 3000000000 is above int range; 3e9 × 35 prints as 1.05E11, Java's double form.
        host.tap("calc_normal");
        host.type("usd", "3000000000");
        host.tap("iv_calculate");
        assertEquals("1.05E11 ML Diamonds", text("tv_msgf"));
    }

    @Test
    public void selectedScreenShowsImageContinuesByTypeAndShares() {
        boot();
        // Each row holds the type extra, the image it shows, and the list its continue button
        // opens.
        Object[][] types = {{1, R.drawable.tva_gd_main, "TVA_GD_MainListActivity"},
                {2, R.drawable.tva_st_main, "TVA_ST_MainListActivity"},
                {3, R.drawable.tva_wd_main, "TVA_WD_MainListActivity"}};
        for (Object[] type : types) {
            // host.start launches on top of the existing stack, so each type gets a new activity.
            host.start(TVA_SelectedBtnActivity.class, new Intent().putExtra("type", (Integer) type[0]));
            ImageView image = (ImageView) host.find("iv_image");
            assertEquals(type[1], shadowOf(image.getDrawable()).getCreatedFromResId());
            // Sharing is checked only once, for type 1.
            if ((Integer) type[0] == 1) {
                host.tap("ll_rate");
                // ll_rate shares through a chooser; Host records the chooser's action with the
                // inner intent's type.
                assertEquals("[android.intent.action.CHOOSER image/*]", host.leftIntents.toString());
                File shared = new File(host.app.getExternalCacheDir(), "image.png");
                // A directory in place of image.png makes writing the shared file fail, so the
                // second tap adds a toast and no intent.
                shared.delete();
                shared.mkdir();
                host.tap("ll_rate");
                assertEquals(1, host.leftIntents.size());
                assertEquals("[Unable to share the image]", host.toasts.toString());
                shared.delete();
            }
            host.tap("ll_continue");
            assertEquals(type[2], host.screen());
        }
    }
}
