/*
 * Adapts a no-argument callback to a Compose link listener, ignoring which link annotation was
 * clicked.
 */
package app.commissioning

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class TextClickAdapter(
    val onClick: () -> Unit,
) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        onClick.invoke()
    }
}
