/*
 * Defers one of several conversions or reads on a stored input until call() runs, with kind, fixed
 * at construction, choosing which. Kinds 0, 1, 2 and 4 wrap WebView boundary objects in
 * androidx.webkit types, kind 3 collects a Process's output stream as text, and the other kinds
 * return the result of a method on an ads_mobile_sdk object.
 */
package unnamed;

import ads_mobile_sdk.da3;
import ads_mobile_sdk.iz2;

import androidx.webkit.Navigation;
import androidx.webkit.Page;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class ResultCallable implements Callable {

    public final int kind;
    public final Object input;

    public ResultCallable(Object obj, int i) {
        this.kind = i;
        this.input = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.input);
            case 1:
                return Navigation.a((WebViewNavigationBoundaryInterface) this.input);
            case 2:
                return Page.a((WebViewPageBoundaryInterface) this.input);
            case 3:
                // Reads UTF-8 lines until the stream ends, so this blocks until the process closes
                // its output. Each line gets the platform separator and trim() drops the trailing
                // one, so output lines a and b yield "a", a separator, then "b".
                Process process = (Process) this.input;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb.append(readLine);
                        sb.append(System.lineSeparator());
                    } else {
                        return sb.toString().trim();
                    }
                }
            case 4:
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) this.input);
            case 5:
                return ((ads_mobile_sdk.cj0) this.input).b();
            case 6:
                return ((da3) this.input).b();
            case 7:
                return ((ads_mobile_sdk.dp0) this.input).c();
            case 8:
                return ((iz2) this.input).d();
            case 9:
                // The LazySupplier's value is cast on the way out, so a value of another type
                // throws ClassCastException here.
                return (ads_mobile_sdk.fi) ((LazySupplier) this.input).get();
            case 10:
                return ((ads_mobile_sdk.re) this.input).b();
            // Any kind above 10 or below 0 lands here.
            default:
                return ((ads_mobile_sdk.ri0) this.input).c();
        }
    }
}
