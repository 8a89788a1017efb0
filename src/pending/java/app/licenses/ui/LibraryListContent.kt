/*
 * Renders the loaded libraries into a lazy list, one LibraryItem per library, all sharing one
 * AccordionState and keyed by library name.
 */
package app.licenses.ui

import app.ui.accordion.AccordionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import de.telnevio.apps.android.licenses.LibrariesUiState

class LibraryListContent(
    val content: LibrariesUiState.Loaded,
    val scope: AccordionState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val data = content.libs
        val keySelector = LibraryNameSelector()

        // Lazy list keys must be unique, so library names must not repeat.
        lazyListScope.items(data, key = keySelector) { library ->
            LibraryItem(library, scope)
        }
    }
}
