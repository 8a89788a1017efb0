/*
 * Callback that records in a Compose state whether a URL begins with the web content's host and
 * isGtk is set.
 */
package app.connection.webui

import androidx.compose.runtime.MutableState
import app.webui.WebUiContentState.WebContent

class UrlHostMatcher(
    private val args: WebContent,
    private val hostMatchState: MutableState<Boolean>,
) : (String?, Boolean) -> Unit {
    override fun invoke(url: String?, isGtk: Boolean) {
        // A null URL stores false, and the prefix check is case-sensitive.
        hostMatchState.value = url?.let { url ->
            url.startsWith(
                prefix = args.uri.host,
                ignoreCase = false
            ) && isGtk
        } ?: false
    }
}
