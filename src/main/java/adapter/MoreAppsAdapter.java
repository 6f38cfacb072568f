/*
 * Binds each MoreAppItem to a row inflated from item_more_app. Glide loads the logo URL into the
 * image view and shows ad_placeholder until it arrives, and the app name goes into the text view.
 * The click listener captures the bound item, so a tap acts on the entry shown in that row.
 */
package adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.MoreAppItem;

import java.util.ArrayList;

import tool.video.freefireguide.getdiamondfree.R;

/**
 * Grid of other apps: logo and name; a tap opens the app's store page, or the browser when the
 * package field holds a URL.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * The caller's list itself is held, not a copy; the row count and bound entries follow it.
     */
    private final ArrayList<MoreAppItem> items;

    public MoreAppsAdapter(Activity activity, ArrayList<MoreAppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new listener is set on every bind, so a recycled row never keeps the target of the
        // entry it showed before.
        final MoreAppItem item = items.get(position);
        Glide.with(activity).load(item.getLogo()).placeholder(R.mipmap.ad_placeholder).into(holder.logoView);
        holder.nameText.setText(item.getAppName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A package field containing "http" anywhere is treated as a URL and goes to the
                // browser; every other value is turned into a store link by
                // AdManager.getPlayStoreUrl.
                if (item.getPackageName().contains("http")) {
                    AdManager.openUrlInBrowser(activity, item.getPackageName());
                } else {
                    try {
                        // An ACTION_VIEW intent on the store link. When no activity can handle it,
                        // the catch below shows a long toast instead of letting the exception
                        // escape the click.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AdManager.getPlayStoreUrl(item.getPackageName()))));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the live size of the shared list, so an empty list shows no rows.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_app_logo);
            nameText = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
