/*
 * Binds an already inflated fragment_webview view: bind uses the view itself as the
 * ConstraintLayout root, looks up two separate progress bars and the WebView by id, and getRoot
 * returns that root.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.root.RootViewProvider;

public final class WebViewBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final ProgressBar loader;

    public final WebView webView;

    public WebViewBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, ProgressBar progressBar2, WebView webView) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
        this.loader = progressBar2;
        this.webView = webView;
    }

    /** Binds layout fragment_webview. */
    public static WebViewBinding bind(View view) {
        // The view passed in must be the layout's ConstraintLayout root, or the cast throws
        // ClassCastException; an id missing from it leaves that field null.
        return new WebViewBinding((ConstraintLayout) view, view.findViewById(de.telnevio.installer.R.id.progressBar),
            view.findViewById(de.telnevio.installer.R.id.loader), view.findViewById(de.telnevio.installer.R.id.webView));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
