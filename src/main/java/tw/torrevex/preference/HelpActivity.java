/*
 * Full-screen help screen whose tabs each show a bundled HTML page in a WebView fragment. onCreate
 * builds the tab list from the package name, binds the pager to the tab layout and pads the
 * content for system insets. While the screen is resumed, ZhuYinIME.helpMode is true and the
 * static instance points to this activity. onPause clears both and finishes the activity, so
 * leaving the screen closes it.
 */
package tw.torrevex.preference;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;

import unnamed.ClickDispatcher2;

public class HelpActivity extends AppCompatActivity {
    public HelpPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Set in onResume and cleared in onPause, so it is non-null only while this screen is resumed.
     */
    public static HelpActivity instance;
    public final void onCloseClick(View unused) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.help_activity);

        // 綁定 ViewPager2 和 TabLayout
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);

        // adapter 產生 tabs
        pagerAdapter = new HelpPagerAdapter(this);
        // titles and urls are parallel lists where index i of each forms one tab, so they are
        // always added in pairs. For example, "tw.torrevex" gets three tabs, "tw.torrevex_qimei"
        // gets only the first, and any other package gets two.
        pagerAdapter.titles.add("使用說明");
        pagerAdapter.urls.add("file:///android_asset/torrevex_help.html");
        if (!getPackageName().equals("tw.torrevex_qimei")) {
            pagerAdapter.titles.add("改版履歷");
            pagerAdapter.urls.add("file:///android_asset/upgrade_info.html");
        }

        // 付費版
        if (getPackageName().equals("tw.torrevex")) { // 付費版
            pagerAdapter.titles.add("付費版");
            pagerAdapter.urls.add("file:///android_asset/torrevex_paid_version.html");
        }

        // The adapter is set after both lists are filled because its page count comes from
        // urls.size().
        viewPager.setAdapter(pagerAdapter);

        // 禁止左右手勢滑動
        viewPager.setUserInputEnabled(false);

        // 綁定 tab 標題
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // The tab position indexes titles, the same index the adapter uses for urls.
            tab.setText(pagerAdapter.titles.get(position)); // 設定標題
        }).attach();

        findViewById(R.id.closeButton).setOnClickListener(new ClickDispatcher2(this, 0));
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(android.R.id.content),
                (view, windowInsets) -> {
                    // setPadding replaces any padding the view already had.
                    Insets insets = windowInsets.getInsets(519);
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    // Returning CONSUMED stops the insets from being dispatched further down, so
                    // child views do not pad for them again.
                    return WindowInsetsCompat.CONSUMED;
                });
    }

    @Override
    public final void onPause() {
        // Finishing on every pause means the help screen never stays in the back stack once it
        // loses the foreground.
        finish();
        super.onPause();
        if (ZhuYinIME.getInstance() != null) {
            ZhuYinIME.getInstance().helpMode = false;
        }
        instance = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ZhuYinIME.getInstance() != null) {
            ZhuYinIME.getInstance().helpMode = true;
        }
        instance = this;
    }
}
