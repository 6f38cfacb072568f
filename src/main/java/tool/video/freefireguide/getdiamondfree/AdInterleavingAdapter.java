/*
 * Wraps another RecyclerView adapter and inserts a full-width native ad row after every
 * adItemInterval content items. Each position the RecyclerView asks about is classified by
 * isAdPosition. Ad positions get view type 900 and an AdViewHolder. All other positions are turned
 * into the wrapped adapter's index by toContentPosition and passed on through WrapperAdapter.
 * Settings are gathered in Params through Builder. When a GridLayoutManager is given, the
 * constructor checks the interval against its column count and installs a span lookup.
 */
package tool.video.freefireguide.getdiamondfree;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.AdManager;

/**
 * Ad positions and content positions are told apart only by arithmetic on adItemInterval, so the
 * interval must stay the same while the list is shown.
 */
public class AdInterleavingAdapter extends WrapperAdapter {

    private final Params params;

    /**
     * The check runs before the span lookup is installed, so an interval that does not fit the
     * grid throws before the layout manager is changed.
     */
    private AdInterleavingAdapter(Params params) {
        super(params.wrappedAdapter);
        this.params = params;

        validateSpanCount();
        setupSpanSizeLookup();
    }

    private void validateSpanCount() {
        if (params.layoutManager != null) {
            int columnNum = params.layoutManager.getSpanCount();
            // Each run of content items has to fill whole grid rows before the full-width ad row.
            // For example, an interval of 10 passes with 2 columns and throws with 3. Without a
            // layout manager nothing is checked.
            if (params.adItemInterval % columnNum != 0) {
                throw new IllegalArgumentException(String.format("The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)", params.adItemInterval, columnNum));
            }
        }
    }

    // Maps an adapter position to the position in the wrapped adapter
    private int toContentPosition(int position) {
        // With an interval of 10, every 11th slot is an ad, so (position + 1) / 11 counts the ads
        // before a position. Position 9 maps to 9, position 11 maps to 11 - 1 = 10, and position
        // 22 maps to 22 - 2 = 20. This is only called for positions that are not ads.
        return position - (position + 1) / (params.adItemInterval + 1);
    }

    private void bindAdViewHolder(RecyclerView.ViewHolder holder) {
        AdViewHolder ad_holder = (AdViewHolder) holder;

        // With the Builder default of alwaysBind true, a native ad is requested on every bind,
        // including each time a recycled ad holder is bound again.
        if (params.alwaysBind || !ad_holder.adLoaded) {
            // Only the key "1" loads an ad, and any other key leaves the inflated row empty. A
            // null adKey would throw here.
            if (params.adKey.equals("1")) {
                AdManager.getInstance(params.activity).showNativeAdBig(ad_holder.native_container,
                        ad_holder.native_space_img);
            }
        }
    }

    private RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent) {
        // The inflated layout must contain native_container and native_space_img for AdViewHolder
        // to find. attachToRoot is false because RecyclerView attaches item views itself.
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(params.layoutId, parent, false));
    }

    private void setupSpanSizeLookup() {
        if (params.layoutManager != null) {
            // This replaces the manager's current lookup, so the sizes below are the only ones
            // used: ad rows take the whole row and content items take 1 span.
            params.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isAdPosition(position)) {
                        return params.layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int superCount = super.getItemCount();
        // There is one ad per full block of adItemInterval items. For example, 25 items at an
        // interval of 10 give 25 + 2 = 27 rows, with ads at 10 and 21. adItemInterval must be
        // positive, or this divides by zero.
        return superCount + superCount / params.adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            // The wrapped adapter must not use 900 for its own items, because onBindViewHolder and
            // onCreateViewHolder treat 900 as an ad.
            return 900; // view type of the ad rows
        } else {
            return super.getItemViewType(toContentPosition(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position instead of from the holder's class,
        // so routing always follows the position.
        if (getItemViewType(position) == 900) {
            bindAdViewHolder(holder);
        } else {
            super.onBindViewHolder(holder, toContentPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            return createAdViewHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public boolean isAdPosition(int position) {
        // A position is an ad when its one-based index is a multiple of adItemInterval + 1. With
        // an interval of 10, these are positions 10, 21 and 32.
        return (position + 1) % (params.adItemInterval + 1) == 0;
    }

    public static class Params {

        public Activity activity;
        String adKey;
        RecyclerView.Adapter wrappedAdapter;
        GridLayoutManager layoutManager;
        int adItemInterval;

        boolean alwaysBind;

        int layoutId;

        int templateId;

        private Params() {
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        FrameLayout native_container;
        boolean adLoaded = false;
        ImageView native_space_img;

        AdViewHolder(View itemView) {
            super(itemView);

            native_container = itemView.findViewById(R.id.native_container);
            native_space_img = itemView.findViewById(R.id.native_space_img);
        }

    }

    public static class Builder {

        private final Params params;

        private Builder(Params params) {
            this.params = params;
        }

        /**
         * The defaults are an ad after every 10 items, the item_theme_native layout and binding on
         * every bind. No layout manager is set, so grid span handling stays off unless
         * setLayoutManager is called.
         */
        public static Builder create(Activity activity, RecyclerView.Adapter wrappedAdapter, String adKey) {

            Params params = new Params();
            params.activity = activity;
            params.wrappedAdapter = wrappedAdapter;

            params.adItemInterval = 10;

            params.layoutId = R.layout.item_theme_native;
            params.templateId = R.id.native_container;

            params.alwaysBind = true;
            params.adKey = adKey;
            return new Builder(params);
        }

        public Builder setAdInterval(int adItemInterval) {
            this.params.adItemInterval = adItemInterval;

            return this;
        }

        /**
         * Each call builds a new adapter over the same Params object, so later Builder setters
         * also change the Params that earlier adapters read.
         */
        public AdInterleavingAdapter build() {
            return new AdInterleavingAdapter(params);
        }


        /**
         * This must be called before build, because the check and the span lookup are applied only
         * in the constructor.
         */
        public Builder setLayoutManager(GridLayoutManager gridManager) {
            this.params.layoutManager = gridManager;

            return this;
        }
    }
}
