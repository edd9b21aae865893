/*
 * Adapter for a grid of keyboard color schemes, where each cell shows a title, a background
 * swatch, a key icon and a key text color. The four lists are parallel by position, and the item
 * count comes from titles. The entry titled "自選純彩" ignores its list colors and is drawn from the
 * user's HSV choices in ZhuYinIMESettings.instance. Recycled cells keep their child views in a
 * KeyboardColorGrid holder stored as the view's tag.
 */
package tw.torrevex.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.ArrayList;

import tw.torrevex.core.R;
import tw.torrevex.core.Util;

public class KeyboardColorGridViewAdapter extends BaseAdapter {
    public final ArrayList<String> titles;
    public final ArrayList<Integer> iconIds;         // drawable 資源 ID
    /**
     * Holds color values passed straight to setBackgroundColor, not resource IDs, unlike
     * textColorIds.
     */
    public final ArrayList<Integer> backgroundColors;
    public final ArrayList<Integer> textColorIds;    // color 資源 ID
    public final LayoutInflater inflater;

    public KeyboardColorGridViewAdapter(LayoutInflater inflater,
                                        ArrayList<String> titles,
                                        ArrayList<Integer> backgroundColorIds,
                                        ArrayList<Integer> iconIds,
                                        ArrayList<Integer> textColorIds) {
        this.titles = titles;
        this.iconIds = iconIds;
        this.backgroundColors = backgroundColorIds;
        this.textColorIds = textColorIds;
        this.inflater = inflater;
    }

    @Override
    public final int getCount() {
        // Every other list must be at least as long as titles, because getView indexes them by the
        // same position.
        return titles.size();
    }

    @Override
    public final Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    public static class KeyboardColorGrid {
        public TextView title;
        public ImageView icon;
        public View background;
        public TextView keyText;
    }

    @SuppressLint({"UseCompatLoadingForColorStateLists", "UseCompatLoadingForDrawables"})
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        KeyboardColorGridViewAdapter.KeyboardColorGrid holder;

        // A new view gets its child views looked up once; a recycled view reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new KeyboardColorGridViewAdapter.KeyboardColorGrid();
            // Inflating with a null root means the layout params on the item's root element in the
            // XML are not applied.
            view = inflater.inflate(R.layout.keyboard_color_gridview_item, null);
            holder.title = view.findViewById(R.id.keyboard_color_title);
            holder.keyText = view.findViewById(R.id.key_text);
            holder.icon = view.findViewById(R.id.keyboard_color_icon);
            holder.background = view.findViewById(R.id.keyboard_background_color);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (KeyboardColorGridViewAdapter.KeyboardColorGrid) convertView.getTag();
        }

        Context context = inflater.getContext();
        Resources resources = context.getResources();

        String title = titles.get(position);
        holder.title.setText(title);

        int icon = iconIds.get(position);
        int backgroundColor = backgroundColors.get(position);

        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        // The custom entry is recognised only by this exact title text.
        if ("自選純彩".equals(title)) {
            int selectedBKGColor = Util.hsvToColor(settings.userKeyboardBackgroundColorH, settings.userKeyboardBackgroundColorS, settings.userKeyboardBackgroundColorB);
            holder.background.setBackgroundColor(selectedBKGColor);

            // 設置圖示顏色為自定義選色
            Drawable drawable = inflater.getContext().getDrawable(icon).mutate();
            int selectedIconColor = Util.hsvToColor(settings.userButtonColorH, settings.userButtonColorS, settings.userButtonColorB);
            // SRC_ATOP keeps the icon's alpha shape and paints it in the chosen color.
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(selectedIconColor, BlendModeCompat.SRC_ATOP));
            holder.icon.setImageDrawable(drawable);

            // 設定按鍵文字顏色為自定義選色
            int selectedKeyTextColor = Util.hsvToColor(settings.userButtonTextColorH, settings.userButtonTextColorS, settings.userButtonTextColorB);
            holder.keyText.setTextColor(selectedKeyTextColor);
        } else {
            holder.background.setBackgroundColor(backgroundColor);
            // Setting a fresh resource replaces any tinted drawable left by a recycled custom
            // cell, and both branches set the background and text color, so no state carries over.
            holder.icon.setImageResource(icon);


            int textColor = textColorIds.get(position);
            // Unlike backgroundColors, these are color resource IDs, resolved through the context.
            holder.keyText.setTextColor(context.getColor(textColor));
        }
        return view;
    }
}
