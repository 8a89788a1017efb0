/*
 * String callback that accepts any value and does nothing with it.
 */
package webview

internal class NoOpStringConsumer : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
