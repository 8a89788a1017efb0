/*
 * States of loading the web UI: loading, ready, or failed with its HTTP and HTTPS retry counts.
 */
package de.telnevio.apps.android.connect.webui

sealed interface WebUiState {

    data class Error(val httpRetries: Int, val httpsRetries: Int) : WebUiState

    object Loading : WebUiState {
        override fun toString() = "Loading"
    }

    object Ready : WebUiState {
        override fun toString() = "Ready"
    }
}
