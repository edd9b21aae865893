/*
 * Feeds one web-view fragment per URL to a ViewPager2, with the page count taken from urls. The
 * titles list is not used here; the tab mediator reads it. Callers fill both lists in step before
 * setting this adapter on the pager.
 */
package tw.torrevex.preference;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class HelpPagerAdapter extends FragmentStateAdapter {
        public final ArrayList<String> urls = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public HelpPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public final HelpWebViewFragment createFragment(int position) {
            String url = urls.get(position);
            HelpWebViewFragment fragment = new HelpWebViewFragment();
            Bundle args = new Bundle();
            // The URL travels in the fragment's arguments under "url", which survive fragment
            // recreation and are read back in onViewCreated.
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getItemCount() {
            return urls.size();
        }
}
