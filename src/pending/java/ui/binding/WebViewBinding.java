package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a web view with two progress bars, one at the top and one for work in progress.
 */
public final class WebViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ProgressBar progressTop;

    public final ProgressBar progressWorking;

    public final WebView webView;

    /**
     * The two progress bars are kept in argument order: top first, then working.
     */
    public WebViewBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, ProgressBar progressBar2, WebView webView) {
        this.rootView = constraintLayout;
        this.progressTop = progressBar;
        this.progressWorking = progressBar2;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
