/*
 * Implements the bottom-sheet retry callback for the web UI connection screen. It calls retry on
 * the view model's retryHandler, which it fetches through the fragment's static getViewModel
 * accessor on each click.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui;

import webevents.BottomSheetCallbacks;

public final class ConnectionWebUiCallbacks implements BottomSheetCallbacks {
    public final ConnectionWebUiFragment fragment;

    public ConnectionWebUiCallbacks(ConnectionWebUiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetryClick() {
        ConnectionWebUiFragment.getViewModel(fragment).retryHandler.retry();
    }
}
