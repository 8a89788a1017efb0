/*
 * Action that loads a page sheet's URL into the current web view and then hides the bottom sheet
 * through the fragment's view model.
 */
package app.connection.webui

import android.webkit.WebView
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiFragment
import webview.WebScreenState

class LoadUrlAction(
    private val webViewState: WebScreenState,
    private val sheetState: SheetState.SheetStateUrl,
    private val owner: ConnectionWebUiCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Call this only for a Page state, because any other SheetStateUrl subtype makes the cast
        // throw.
        val url = (sheetState as SheetState.SheetStateUrl.Page).url
        // When no WebView is held, nothing loads, but the sheet is still hidden.
        val webView = webViewState.loadingState.value as WebView?
        webView?.loadUrl(url)
        ConnectionWebUiFragment.viewModelOf(owner.fragment).sheetStateHolder
            .setSheetState(SheetState.Hidden)
    }
}
