/*
 * Gives the three states of the web UI content: still loading, empty, or a page to show.
 */
package app.webui

import java.net.URI

sealed interface WebUiContentState {
    data object InitLoading : WebUiContentState
    data object Empty : WebUiContentState

    /**
     * Holds the URI to load, the Wi-Fi SSID and whether the web UI should be shown.
     */
    data class WebContent(
        val uri: URI,
        val ssid: String,
        val showWebUi: Boolean,
    ) : WebUiContentState
}
