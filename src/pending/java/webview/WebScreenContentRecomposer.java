/*
 * A Function2 that reruns WebViewKt.WebView with the URL, modifier, WebScreenState, download
 * listener, WebViewClient and URL callback captured at construction. It has the same restart shape
 * as LoadingIndicatorRecomposer: the Composer comes in as the first argument and the second is
 * ignored.
 */
package webview;

import android.webkit.DownloadListener;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebScreenContentRecomposer
    implements Function2 {

    public final String url;
    public final androidx.compose.ui.Modifier modifier;
    public final WebScreenState webViewState;
    public final DownloadListener downloadListener;
    public final WebViewClient webViewClient;
    public final Function1 onUrlChanged;
    /**
     * These are the caller's change flags and default-argument bits. They are kept so a rerun
     * repeats the original call exactly.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public WebScreenContentRecomposer(String url, androidx.compose.ui.Modifier modifier, WebScreenState webViewState, DownloadListener downloadListener, WebViewClient webViewClient, Function1 onUrlChanged, int changedFlags, int defaultFlags) {
        this.url = url;
        this.modifier = modifier;
        this.webViewState = webViewState;
        this.downloadListener = downloadListener;
        this.webViewClient = webViewClient;
        this.onUrlChanged = onUrlChanged;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is added to the stored change flags before updateChangedFlags. Default bits pass
        // through unchanged, so arguments the caller left out stay defaulted.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function1 onUrlChanged = this.onUrlChanged;
        int defaultFlags = this.defaultFlags;
        // WebView receives the flags after the composer, as the change word and then the default
        // word.
        WebViewKt.WebView(url, modifier, webViewState, downloadListener, webViewClient, onUrlChanged, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
