/*
 * WebView creation hook that turns on JavaScript in the view's settings.
 */
package app.policy.view

import android.webkit.WebView

class EnableJavaScriptAction : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        view.settings.javaScriptEnabled = true
    }
}
