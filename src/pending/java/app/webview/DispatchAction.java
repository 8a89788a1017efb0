/*
 * Wraps a call to goBackOrFallback, with the captured web screen state and callback, as a Kotlin
 * Function0.
 */
package app.webview;

import webview.WebScreenState;
import webview.WebViewStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final Function0 callback;
    public final WebScreenState state;

    public DispatchAction(WebScreenState webScreenState, Function0 function0) {
        this.state = webScreenState;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        WebViewStateKt.goBackOrFallback(this.state, this.callback);
        // Returns Unit after the call, as Function0 requires.
        return Unit.INSTANCE;
    }
}
