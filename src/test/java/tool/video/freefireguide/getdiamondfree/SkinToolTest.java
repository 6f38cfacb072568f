/*
 * Robolectric tests for the skin tool, reached from the splash through ll_continue and
 * ll_skin_tool. One test taps each menu tile and checks the list screen's title and first skin
 * name, then the guide and settings panels, which share one screen and switch guide_layout and
 * setting_layout. The other checks the first list: the adapter interleaves one ad among the skins,
 * the ad spans the full grid width, AdInterleavingAdapter.Builder rejects some interval and column
 * pairs, and the last skin opens its description.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.SkinAdapter;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SkinToolTest {
    private Host host;

    private void toSkinMenu() {
        // With MORE_APP_SPLASH empty the splash routes to the continue screen, which is where
        // ll_continue is tapped.
        host = new Host(Host.data("MORE_APP_SPLASH=[]"));
        host.start(S_SplashScreen.class, null);
        host.tap("ll_continue");
        host.tap("ll_skin_tool");
        assertEquals("TVA_ST_MainListActivity", host.screen());
    }

    private String title() {
        return ((TextView) host.find("iv_title")).getText().toString();
    }

    @Test
    public void menuTilesOpenListsAndPanels() {
        toSkinMenu();
        // Each row holds the tile id, the expected screen title, and the expected name of the
        // first skin shown.
        String[][] tiles = {{"one", "Pro Dress", "Season 1"}, {"two", "Rare Emotes", "Applause"},
                {"three", "Gun Skins", "Golden MP40"}, {"four", "Trendings", "Red Criminal"}};
        for (String[] tile : tiles) {
            host.tap(tile[0]);
            assertEquals("TVA_ST_SubListActivity", host.screen());
            assertEquals(tile[1], title());
            assertEquals(tile[2], ((TextView) host.find("tv_skin_name")).getText().toString());
            // Going back returns to the menu so the next tile can be tapped.
            host.back();
        }
        // five and setting both open a screen with the same title view; the visible panel tells
        // them apart.
        host.tap("five");
        assertEquals("How To Use?", title());
        assertEquals(View.VISIBLE, host.find("guide_layout").getVisibility());
        assertEquals(View.GONE, host.find("setting_layout").getVisibility());
        host.back();
        host.tap("setting");
        assertEquals("Settings", title());
        assertEquals(View.VISIBLE, host.find("setting_layout").getVisibility());
        assertEquals(View.GONE, host.find("guide_layout").getVisibility());
    }

    @Test
    public void firstListInterleavesAdsAndItemsOpenTheirDescription() {
        toSkinMenu();
        host.tap("one");
        RecyclerView list = (RecyclerView) host.find("recycler_view_over");
        AdInterleavingAdapter adapter = (AdInterleavingAdapter) list.getAdapter();
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // 7 rows with the ad at position 4 leave 6 skin rows, at positions 0 to 3 and 5 to 6.
        assertEquals(7, adapter.getItemCount());
        for (int p = 0; p < 7; p++) {
            assertEquals("position " + p, p == 4, adapter.isAdPosition(p));
            // The ad row takes both columns (span 2); every skin row takes one.
            assertEquals("position " + p, p == 4 ? 2 : 1, grid.getSpanSizeLookup().getSpanSize(p));
        }
        // An interval of 3 on a 2-column grid makes build throw, and the empty item list keeps the
        // check apart from the skin data.
        assertThrows(IllegalArgumentException.class, () -> AdInterleavingAdapter.Builder
                .create(host.top(), new SkinAdapter(host.top(), new ArrayList<>()), "1").setAdInterval(3)
                .setLayoutManager(new GridLayoutManager(host.top(), 2)).build());
        GridLayoutManager threeColumns = new GridLayoutManager(host.top(), 3);
        // build installs its span lookup on the layout manager it is given: with interval 6 on 3
        // columns, position 6 spans all 3 columns.
        AdInterleavingAdapter.Builder.create(host.top(), new SkinAdapter(host.top(), new ArrayList<>()), "1").setAdInterval(6)
                .setLayoutManager(threeColumns).build();
        assertEquals(3, threeColumns.getSpanSizeLookup().getSpanSize(6));

        // Scrolling to the end and settling binds rows 4 and 6 so their view holders can be looked
        // up.
        list.scrollToPosition(6);
        host.settle();
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof AdInterleavingAdapter.AdViewHolder);
        View last = list.findViewHolderForAdapterPosition(6).itemView;
        // Row 6 comes after one ad, so it shows skin index 5, the sixth skin, Season 6.
        assertEquals("[Season 6]", Host.texts(last).toString());
        last.performClick();
        host.settle();
        assertEquals("TVA_ST_DescriptionActivity", host.screen());
        assertEquals("Season 6", title());
        // The description text is discrip9 rendered as compact HTML, compared as plain text.
        assertEquals(Html.fromHtml(host.app.getString(R.string.discrip9), Html.FROM_HTML_MODE_COMPACT).toString(),
                ((TextView) host.find("detail_guide")).getText().toString());
    }
}
