/*
 * Provides the back-press action for the web UI connection screen. It hands the web screen state
 * to goBackOrFallback together with a fallback bound to the view model's onBackClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webevents.WebUiScreenEvents;

import webview.WebScreenState;
import webview.WebViewStateKt;

public final class ConnectionWebUiBackHandler implements Function0 {
    public final WebScreenState navigator;
    public final ConnectionWebUiViewModelP viewModel;

    public ConnectionWebUiBackHandler(WebScreenState navigator, ConnectionWebUiViewModelP viewModel) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // A new function reference is built on each invocation. Its owner is WebUiScreenEvents and
        // its receiver is the stored view model.
        ConnectionWebUiScreenKt$ConnectionWebUiScreen$1$1$1 onFallback = new ConnectionWebUiScreenKt$ConnectionWebUiScreen$1$1$1(0,
                viewModel, WebUiScreenEvents.class, "onBackClick", "onBackClick()V", 0);
        WebViewStateKt.goBackOrFallback(navigator, onFallback);
        return Unit.INSTANCE;
    }
}
