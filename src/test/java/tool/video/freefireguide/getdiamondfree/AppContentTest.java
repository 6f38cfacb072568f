/*
 * Robolectric tests for the guide screens. Each test starts the menu on a fresh Host, then walks
 * from menu tag to list tag to content screen. Content screens are checked for their header,
 * banner drawable and HTML text, and for text-to-speech that speaks that text. They are also
 * checked for the one-time tip, the speak and stop buttons, and the cleanup they do when
 * recreated.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

import tool.video.freefireguide.getdiamondfree.AppContent.GD1_MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppContentTest {
    private Host host;
    private SharedPreferences prefs;

    /**
     * The content screens read "firstTime" from the default preferences; writing true beforehand
     * keeps the first-visit tip out of the way.
     */
    private void menu(boolean tipSeen) {
        host = new Host(null);
        prefs = PreferenceManager.getDefaultSharedPreferences(host.app);
        if (tipSeen) {
            prefs.edit().putBoolean("firstTime", true).commit();
        }
        host.start(GD1_MainActivity.class, null);
    }

    private List<String> shown() {
        return Host.texts(host.top().getWindow().getDecorView());
    }

    private ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void menuReachesEachListAndItsContent() {
        menu(true);
        // Each row holds the menu tag, list screen, item tag, content screen, expected header,
        // banner drawable and text string resource.
        Object[][] cases = {
                {"Characters", "GD1_CharactersGuideActivity", "Kla", "GD1_CharctersGuideContentActivity",
                        "Kla", R.drawable.gd1_kla, R.string.per45},
                {"Weapons", "GD1_WeaponsGuideActivity", "an94", "GD1_WeaponsGuideContentActivity",
                        "AN94", R.drawable.gd1_an94, R.string.armas1},
                {"Vehicles", "GD1_VehiclesActivity", "VAN", "GD1_VehiclesContentActivity",
                        "Van", R.drawable.gd1_van, R.string.veh20},
                {"TipsandTricks", "GD1_GuideActivity", "TakeCover", "GD1_GuideContentActivity",
                        "Take cover", R.drawable.gd1_takeco, R.string.text6},
                {"Diamonds", "GD1_DiamondActivity", "ComprarDiamantes", "GD1_DiamondContentActivity",
                        "Diamond shopping", R.drawable.gd1_comprasdiaman, R.string.tips17},
        };
        for (Object[] c : cases) {
            host.tap((String) c[0]);
            assertEquals(c[1], host.screen());
            host.tap((String) c[2]);
            assertEquals(c[3], host.screen());
            assertEquals(c[4], ((TextView) host.find("header")).getText().toString());
            ImageView banner = (ImageView) host.find("iv_banner");
            // The banner is matched by the resource id its drawable was created from.
            assertEquals((String) c[4], (int) c[5], shadowOf(banner.getDrawable()).getCreatedFromResId());
            String text = Html.fromHtml(host.app.getString((int) c[6])).toString();
            // Host.texts flattens line breaks, so newlines in the rendered HTML are turned into
            // spaces before the search.
            assertTrue(c[4] + ": " + shown(), shown().contains(text.replace('\n', ' ')));
            host.tap("textToSpeech");
            // The engine is given the rendered text with its newlines intact.
            assertEquals(text, tts().getLastSpokenText());
            host.back();
            host.back();
            assertEquals("GD1_MainActivity", host.screen());
        }
    }

    @Test
    public void rotatedContentScreensShutSpeechDownAndStopPolling() {
        menu(true);
        String[][] cases = {{"Characters", "Kla"}, {"Weapons", "an94"}, {"Vehicles", "VAN"}, {"TipsandTricks", "TakeCover"},
                {"Diamonds", "ComprarDiamantes"}};
        for (String[] c : cases) {
            host.tap(c[0]);
            host.tap(c[1]);
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            View speak = host.find("textToSpeech");
            View stop = host.find("button");
            // Recreating the top content screen stands in for a rotation; the old instance's
            // engine and views are kept to check what it leaves behind.
            host.stack.get(host.stack.size() - 1).recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The old screen's speech engine must be shut down once it is torn down.
            assertTrue(c[0], shadowOf(engine).isShutdown());
            // The old buttons are forced into the speaking state; if the old screen were still
            // polling, the speak button would be made visible again within the second that
            // follows.
            speak.setVisibility(View.GONE);
            stop.setVisibility(View.VISIBLE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(c[0], View.GONE, speak.getVisibility());
            host.back();
            host.back();
            assertEquals("GD1_MainActivity", host.screen());
        }
    }

    @Test
    public void tipOnFirstVisitOnlyThenSpeakAndStop() {
        // Without "firstTime", the first content screen opened shows the tip and then records that
        // it was shown.
        menu(false);
        host.tap("TipsandTricks");
        host.tap("Choosetherightlandingsite");
        assertTrue(shown().contains("Speak or Unspeak"));
        assertTrue(prefs.getBoolean("firstTime", false));
        host.back();

        host.tap("GetEquipment");
        assertEquals("Get equipment", ((TextView) host.find("header")).getText().toString());
        // The second content screen, opened after the flag was set, shows no tip.
        assertFalse(shown().contains("Speak or Unspeak"));

        View speak = host.find("textToSpeech");
        View stop = host.find("button");
        // Speaking hides the speak button and shows stop; tapping stop halts the engine and swaps
        // the buttons back.
        speak.performClick();
        assertEquals(View.GONE, speak.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertFalse(tts().isStopped());
        host.tap("button");
        assertTrue(tts().isStopped());
        assertEquals(View.VISIBLE, speak.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());

        // Speech that ends by itself (the host's engine speaks nothing) brings the speak button back.
        host.tap("textToSpeech");
        assertEquals(Html.fromHtml(host.app.getString(R.string.text2)).toString(), tts().getLastSpokenText());
        // The host's engine speaks nothing, so speech ends immediately and the speak button is
        // already back.
        assertEquals(View.VISIBLE, speak.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
    }
}
