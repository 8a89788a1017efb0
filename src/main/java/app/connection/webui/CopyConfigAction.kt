/*
 * Action that passes the web content's URI, as a string, to the callback.
 */
package app.connection.webui

import app.webui.WebUiContentState.WebContent

class CopyConfigAction(
    private val callback: (String) -> Unit,
    private val args: WebContent,
) : () -> Unit {
    override fun invoke() {
        callback(args.uri.toString())
    }
}
