/*
 * Shows each SkinItem as a card from item_skin, with its drawable resource and name. A tap writes
 * the static category before asking the shared AdManager for an interstitial, which is counted
 * against AdManager.mainClickCount. TVA_ST_DescriptionActivity is started only from the
 * AdCallback, with the card's name as the "title" extra.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.util.ArrayList;

import model.SkinItem;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SkinTool.Activities.TVA_ST_DescriptionActivity;
import tool.video.freefireguide.getdiamondfree.SkinTool.Activities.TVA_ST_SubListActivity;

/**
 * Cards of a skin tool list. A tap sets TVA_ST_SubListActivity.category to the card's place (1 to
 * 6) and opens the description after an interstitial.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * The caller's list, not a copy; positions index straight into it.
     */
    private final ArrayList<SkinItem> items;

    public SkinAdapter(Activity activity, ArrayList<SkinItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_skin, parent, false));
    }

    /**
     * position is this list's own position: AdInterleavingAdapter passes it already translated,
     * so ad rows do not shift the category.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SkinItem item = items.get(position);
        // getImage holds a drawable resource id, so it is set directly with no loading step.
        holder.imageView.setImageResource(item.getImage());
        holder.nameText.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the ad flow starts, so it is already set whatever the ad does.
                // Position 0 gives category 1, and position 5 gives 6.
                TVA_ST_SubListActivity.category = position + 1;
                // The description screen is started only inside onComplete, so it opens after the
                // interstitial flow ends, whether or not an ad was shown.
                AdManager.getInstance(activity).showInterstitialAd(R.mipmap.ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // The card's name travels as the "title" extra; nothing else about the
                        // card is passed.
                        activity.startActivity(new Intent(activity, TVA_ST_DescriptionActivity.class).putExtra("title", item.getName()));
                    }
                }, "", AdManager.mainClickCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_skin);
            nameText = itemView.findViewById(R.id.tv_skin_name);
        }
    }
}
