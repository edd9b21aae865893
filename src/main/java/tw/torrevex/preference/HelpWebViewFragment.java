/*
 * Shows one help page: the layout is inflated and its WebView kept, then onViewCreated applies the
 * day/night setup, enables JavaScript and loads the "url" argument.
 */
package tw.torrevex.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import tw.torrevex.android.Tool;
import tw.torrevex.core.R;

public class HelpWebViewFragment extends Fragment {
        public WebView webView;

        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_help_webview, container, false);
            webView = view.findViewById(R.id.web_view);
            return view;
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // With no arguments or no "url" key, the WebView is still set up but nothing is
            // loaded.
            String url = null;
            if (getArguments() != null) {
                url = getArguments().getString("url");
            }
            // onViewCreated runs after onCreateView, so webView is already bound here.
            Tool.setupWebViewDayNightMode(requireContext(), webView);
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            if(url != null) {
                webView.loadUrl(url);
            }
            webView.setFocusable(true);
        }
}
