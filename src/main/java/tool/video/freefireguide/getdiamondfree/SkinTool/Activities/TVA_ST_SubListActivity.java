/*
 * Shows one of four fixed six-item picture lists, chosen by the static
 * TVA_ST_MainListActivity.subListType read once in onCreate. onCreate sets the title, the column
 * count (two for type 1, one for types 2 to 4) and a SkinAdapter fed by the matching build method.
 * When the ad flags allow it, that adapter is wrapped so an ad appears every four items. Both the
 * toolbar back icon and the system back key go through the same interstitial, and the activity
 * finishes only when its callback completes. The build methods share the items field, so each call
 * replaces the list held there.
 */
package tool.video.freefireguide.getdiamondfree.SkinTool.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.AdManager;
import com.personal.adsdk.AdCallback;

import java.util.ArrayList;

import adapter.SkinAdapter;
import model.SkinItem;
import tool.video.freefireguide.getdiamondfree.AdInterleavingAdapter;
import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_ST_SubListActivity extends BaseFullscreenActivity {
    RecyclerView recyclerView;
    ArrayList<SkinItem> items;
    SkinAdapter adapter;
    GridLayoutManager layoutManager;

    public static int category;

    @Override
    public void onBackPressed() {
        // The activity is not finished directly; finish() runs only inside onComplete, so the
        // screen stays open until the back interstitial flow reports completion.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_st_activity_sub_list);

        S_MyApp.logScreenView(this, "TVA_ST_SubListActivity");

        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon calls onBackPressed so both exits share the same ad-then-finish path.
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        // The branches below are independent if statements on one value, so at most one runs; any
        // subListType outside 1 to 4 leaves the list without a layout manager or adapter, and
        // nothing is shown.
        recyclerView = findViewById(R.id.recycler_view_over);

        // Type 1 is the only two-column grid, so the six season items fill three rows.
        if (TVA_ST_MainListActivity.subListType == 1) {
            ((TextView) findViewById(R.id.iv_title)).setText("Pro Dress");
            layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SkinAdapter(this, buildSeasonItems());
            // The wrapper is used only when adShowStatus is 1 and at least one of the two native
            // flags is exactly "on"; otherwise the plain adapter is set. For example, status 1
            // with nativeAds "off" and nativeSpaceBox "on" still wraps.
            if (AdManager.adShowStatus == 1 && (AdManager.nativeAds.equals("on") || AdManager.nativeSpaceBox.equals("on"))) {
                // Only this branch passes the grid layout manager to the builder; the
                // single-column branches below build the wrapper without it.
                recyclerView.setAdapter(AdInterleavingAdapter.Builder.create(this, adapter, "1").setAdInterval(4).setLayoutManager(layoutManager).build());
            } else {
                recyclerView.setAdapter(adapter);
            }
        }

        if (TVA_ST_MainListActivity.subListType == 2) {
            ((TextView) findViewById(R.id.iv_title)).setText("Rare Emotes");
            layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SkinAdapter(this, buildEmoteItems());
            if (AdManager.adShowStatus == 1 && (AdManager.nativeAds.equals("on") || AdManager.nativeSpaceBox.equals("on"))) {
                recyclerView.setAdapter(AdInterleavingAdapter.Builder.create(this, adapter, "1").setAdInterval(4).build());
            } else {
                recyclerView.setAdapter(adapter);
            }
        }

        if (TVA_ST_MainListActivity.subListType == 3) {
            ((TextView) findViewById(R.id.iv_title)).setText("Gun Skins");
            layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SkinAdapter(this, buildGunSkinItems());
            if (AdManager.adShowStatus == 1 && (AdManager.nativeAds.equals("on") || AdManager.nativeSpaceBox.equals("on"))) {
                recyclerView.setAdapter(AdInterleavingAdapter.Builder.create(this, adapter, "1").setAdInterval(4).build());
            } else {
                recyclerView.setAdapter(adapter);
            }
        }

        if (TVA_ST_MainListActivity.subListType == 4) {
            ((TextView) findViewById(R.id.iv_title)).setText("Trendings");
            layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SkinAdapter(this, buildTrendingItems());
            if (AdManager.adShowStatus == 1 && (AdManager.nativeAds.equals("on") || AdManager.nativeSpaceBox.equals("on"))) {
                recyclerView.setAdapter(AdInterleavingAdapter.Builder.create(this, adapter, "1").setAdInterval(4).build());
            } else {
                recyclerView.setAdapter(adapter);
            }
        }


    }

    /**
     * Each build method assigns a new list to the shared items field and returns it, so the
     * adapter receives that list. The order of the add calls is the display order.
     */
    private ArrayList<SkinItem> buildSeasonItems() {
        items = new ArrayList<>();
        items.add(new SkinItem(R.drawable.tva_st_first1, "Season 1"));
        items.add(new SkinItem(R.drawable.tva_st_first2, "Season 2"));
        items.add(new SkinItem(R.drawable.tva_st_first3, "Season 3"));
        items.add(new SkinItem(R.drawable.tva_st_first4, "Season 4"));
        items.add(new SkinItem(R.drawable.tva_st_first5, "Season 5"));
        items.add(new SkinItem(R.drawable.tva_st_first6, "Season 6"));
        return items;
    }

    private ArrayList<SkinItem> buildEmoteItems() {
        items = new ArrayList<>();
        items.add(new SkinItem(R.drawable.tva_st_secound1, "Applause"));
        items.add(new SkinItem(R.drawable.tva_st_secound2, "Babyshark"));
        items.add(new SkinItem(R.drawable.tva_st_secound3, "Bhangra"));
        items.add(new SkinItem(R.drawable.tva_st_secound4, "Lol"));
        items.add(new SkinItem(R.drawable.tva_st_secound5, "One-Finger Pushup"));
        items.add(new SkinItem(R.drawable.tva_st_secound6, "Provoke"));
        return items;
    }

    private ArrayList<SkinItem> buildGunSkinItems() {
        items = new ArrayList<>();
        items.add(new SkinItem(R.drawable.tva_st_third1, "Golden MP40"));
        items.add(new SkinItem(R.drawable.tva_st_third2, "Titan Scar"));
        items.add(new SkinItem(R.drawable.tva_st_third3, "Winterland"));
        items.add(new SkinItem(R.drawable.tva_st_thrid4, "Moon Famas"));
        // The sixth drawable is added before the fifth, so on screen the order follows these
        // calls, not the resource numbering.
        items.add(new SkinItem(R.drawable.tva_st_thrid6, "Golder Flam"));
        items.add(new SkinItem(R.drawable.tva_st_thrid5, "Flame M1014"));
        return items;
    }

    private ArrayList<SkinItem> buildTrendingItems() {
        items = new ArrayList<>();
        items.add(new SkinItem(R.drawable.tva_st_fourth1, "Red Criminal"));
        items.add(new SkinItem(R.drawable.tva_st_fourth2, "Hiphop Bundle"));
        items.add(new SkinItem(R.drawable.tva_st_fourth3, "Blue Criminal"));
        items.add(new SkinItem(R.drawable.tva_st_fourth4, "Golden MP40"));
        items.add(new SkinItem(R.drawable.tva_st_fourth5, "Throne Emote"));
        items.add(new SkinItem(R.drawable.tva_st_fourth6, "Titan Scar"));
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
