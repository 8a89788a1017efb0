package app.view.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ui.root.RootViewProvider;

/** Views of layout frag_viewer: the WebView that shows a document through the bundled pdf.js viewer. */
public final class FragViewerBinding implements RootViewProvider {
    @NonNull public final FrameLayout root;
    @NonNull public final WebView webView;

    public FragViewerBinding(@NonNull FrameLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
