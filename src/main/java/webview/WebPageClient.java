/*
 * Passes WebView page events to three callbacks. Loading becomes true when a page starts and false
 * when it finishes or fails, the new URL is reported on each start, and an error is signalled on
 * failure. Resource and HTTP errors count only for the main frame, so a failing subresource does
 * not mark the page as failed, while SSL errors always do. The no-argument constructor fills in
 * NoOpStringConsumer, NoOpAction and IgnoreBooleanAction.
 */
package webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebPageClient extends WebViewClient {
    public static final int DEFAULT_CODE = 0;
    public final Function1<String, Unit> onUrlChanged;
    public final Function0<Unit> onErrorCallback;
    public final Function1<Boolean, Unit> onLoadingChanged;

    public WebPageClient() {
        this(new NoOpStringConsumer(), new NoOpAction(), new IgnoreBooleanAction());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.onLoadingChanged.invoke(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.onLoadingChanged.invoke(true);
        // WebView may pass a null url. Loading is flagged anyway, but only a non-null url reaches
        // onUrlChanged.
        if (url != null) {
            this.onUrlChanged.invoke(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subframe failures, such as an image or iframe, return before any callback runs, so the
        // page keeps its loading state.
        if (!request.isForMainFrame()) {
            return;
        }
        this.onLoadingChanged.invoke(false);
        this.onErrorCallback.invoke();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (!request.isForMainFrame()) {
            return;
        }
        this.onLoadingChanged.invoke(false);
        this.onErrorCallback.invoke();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the request before both callbacks fire. There
        // is no main-frame check here, unlike the two handlers above.
        super.onReceivedSslError(view, handler, error);
        this.onLoadingChanged.invoke(false);
        this.onErrorCallback.invoke();
    }

    public WebPageClient(Function1<? super String, Unit> onUrlChanged, Function0<Unit> onErrorCallback, Function1<? super Boolean, Unit> onLoadingChanged) {
        // The casts narrow wildcard types so invoke can take a String or a Boolean. They are sound
        // because a callback accepting a supertype also accepts these.
        this.onUrlChanged = (Function1<String, Unit>) onUrlChanged;
        this.onErrorCallback = onErrorCallback;
        this.onLoadingChanged = (Function1<Boolean, Unit>) onLoadingChanged;
    }
}
