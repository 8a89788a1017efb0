/*
 * Mirrors WebView load progress into the bound progress bar and loader, and hides both once
 * progress reaches 100.
 */
package app.ui.dialog

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import ui.binding.WebViewBinding

internal class ProgressChromeClient(private val binding: WebViewBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        binding.progressBar.progress = newProgress
        // At 99 both views stay visible; at 100 or above both become GONE.
        binding.progressBar.visibility =
            if (newProgress < 100) View.VISIBLE else View.GONE
        binding.loader.visibility =
            if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
