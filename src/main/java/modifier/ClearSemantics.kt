package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

/**
 * Takes the element out of the accessibility tree as a group of its own (a Surface makes one), so
 * its content is read in the order of the screen around it; the content keeps its semantics.
 */
fun Modifier.clearSemantics(): Modifier = semantics { isTraversalGroup = false }
