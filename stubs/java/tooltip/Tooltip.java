// Stand-in for the tip overlay library's tooltip: carries the tip's texts, text appearance style
// ids and padding dimen ids (left, top, right, bottom) for showcase.Showcase.
package tooltip;

import android.content.Context;

/**
 * Stores values exactly as given. Padding stays null until setPadding, and show reads it as four
 * dimen ids, so setPadding must run before the tooltip is shown. Unset style ids stay 0.
 */
public class Tooltip {

    private final String title;
    private final String description;
    private final int titleStyle;
    private final int descriptionStyle;
    private final int[] padding;

    private Tooltip(Builder builder) {
        title = builder.title;
        description = builder.description;
        titleStyle = builder.titleStyle;
        descriptionStyle = builder.descriptionStyle;
        padding = builder.padding;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getTitleStyle() {
        return titleStyle;
    }

    public int getDescriptionStyle() {
        return descriptionStyle;
    }

    public int[] getPadding() {
        return padding;
    }

    public static class Builder {
        private String title;
        private String description;
        private int titleStyle;
        private int descriptionStyle;
        private int[] padding;

        // The context is not kept: the overlay resolves the ids with its own.
        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTitleStyle(int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

        public Builder setDescriptionStyle(int descriptionStyle) {
            this.descriptionStyle = descriptionStyle;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
