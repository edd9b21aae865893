/*
 * Reacts to a toggle by switching four color palettes into or out of grayscale mode and repainting
 * a keyboard preview with their selected colors. The text palette colors the preview text. The
 * background palette colors both the preview container and each swatch view. The button-text
 * palette colors the labels, and the icon palette tints a freshly loaded drawable placed in each
 * icon view. Each of the three view arrays must hold at least eight entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import tw.torrevex.core.R;
import tw.torrevex.preference.ColorPalette;

public final class ColorPaletteUpdater implements CompoundButton.OnCheckedChangeListener {
    public final ColorPalette textPalette;
    public final ColorPalette backgroundPalette;
    public final ColorPalette buttonTextPalette;
    public final ColorPalette iconPalette;
    public final TextView previewText;
    public final ViewGroup previewBackground;
    public final View[] swatchViews;
    public final TextView[] labelViews;
    public final ImageView[] iconViews;
    public final Context context;

    public ColorPaletteUpdater(ColorPalette textPalette, ColorPalette backgroundPalette, ColorPalette buttonTextPalette,
            ColorPalette iconPalette, TextView previewText, ViewGroup previewBackground, View[] swatchViews,
            TextView[] labelViews, ImageView[] iconViews, Context context) {
        this.textPalette = textPalette;
        this.backgroundPalette = backgroundPalette;
        this.buttonTextPalette = buttonTextPalette;
        this.iconPalette = iconPalette;
        this.previewText = previewText;
        this.previewBackground = previewBackground;
        this.swatchViews = swatchViews;
        this.labelViews = labelViews;
        this.iconViews = iconViews;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Update all palettes with grayscale mode
        textPalette.setGrayscaleMode(isChecked);
        backgroundPalette.setGrayscaleMode(isChecked);
        buttonTextPalette.setGrayscaleMode(isChecked);
        iconPalette.setGrayscaleMode(isChecked);

        // Update the preview text
        int textColor = textPalette.getSelectedColor();
        previewText.setTextColor(textColor);

        // Update the background of the preview keyboard
        int backgroundColor = backgroundPalette.getSelectedColor();
        previewBackground.setBackgroundColor(backgroundColor);

        // Update the background color for each key
        for (int i = 0; i < 8; i++) {
            View view = swatchViews[i];
            // Null swatch slots are skipped; the label and icon loops below make no such check, so
            // their first eight entries must be non-null.
            if (view != null) {
                view.setBackgroundColor(backgroundPalette.getSelectedColor());
            }
        }

        // Update all button text views with buttonTextPalette
        for (int i = 0; i < 8; i++) {
            labelViews[i].setTextColor(buttonTextPalette.getSelectedColor());
        }

        for (int i = 0; i < 8; i++) {
            ImageView iconView = iconViews[i];
            // Get the saturated_button drawable and apply the icon color
            Drawable drawable = context.getDrawable(R.drawable.saturated_button);
            if (drawable != null) {
                Drawable mutableDrawable = drawable.mutate();
                if (mutableDrawable != null) {
                    // SRC_ATOP paints the icon color only where the drawable already has pixels,
                    // so its shape is kept.
                    mutableDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            iconPalette.getSelectedColor(), BlendModeCompat.SRC_ATOP));
                    iconView.setImageDrawable(mutableDrawable);
                }
            }
        }
    }
}
