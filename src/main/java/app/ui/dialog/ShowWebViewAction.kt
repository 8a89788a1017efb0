/*
 * Invoking it makes the bound WebView visible, whatever URL value is passed, including null.
 */
package app.ui.dialog

import android.view.View
import ui.binding.WebViewBinding

internal class ShowWebViewAction(
    private val binding: WebViewBinding
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        binding.webView.visibility = View.VISIBLE
    }
}
