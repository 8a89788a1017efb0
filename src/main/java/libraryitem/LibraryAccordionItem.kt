/*
 * Renders one library of the licences list as an expandable row: the header shows its name and
 * licence names, and the body shows its details. The shared AccordionState holds a single expanded
 * id, so opening one row closes any other.
 */
package libraryitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.donut.ThemedText
import app.installer.ui2.LibraryItemLayout
import app.ui.accordion.AccordionState
import app.ui.theme.AppTheme
import com.mikepenz.aboutlibraries.entity.Library

/**
 * One library of the licences list: its name and licences; expanded (one row at a time, by the
 * shared [accordionState]) it shows the version, author, description, website and each licence's
 * name and address.
 */
@Composable
fun LibraryAccordionItem(library: Library, accordionState: AccordionState) {
    val isExpanded = accordionState.expandedId.value == library.uniqueId
    // Keyed on state and library, so the same lambda survives recompositions. Clicking the open
    // row sets null and clicking any other sets this id; for example, with "a" open, clicking "b"
    // gives "b", and clicking "b" again gives null.
    val onToggle = remember(accordionState, library) {
        { accordionState.expandedId.value = if (accordionState.expandedId.value == library.uniqueId) null else library.uniqueId }
    }
    // Names are joined with the default ", " separator, so MIT and Apache-2.0 give "MIT,
    // Apache-2.0", and no licences give an empty line.
    val licences = library.licenses.joinToString { it.name }
    LibraryItemLayout(
        selected = isExpanded,
        onClick = onToggle,
        header = {
            Column(modifier = Modifier.weight(1f, fill = true)) {
                ThemedText(text = library.name, style = AppTheme.textStyles.styleSubtitle, color = AppTheme.colors.textPrimary)
                ThemedText(text = licences, style = AppTheme.textStyles.styleBodySecondary, color = AppTheme.colors.textSecondary)
            }
        },
        content = {
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.cornerRadius),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
            ) {
                // The organisation name wins; otherwise developer names are joined with ", ",
                // which gives an empty string without named developers, and the blank filter below
                // then drops it.
                val author = library.organization?.name ?: library.developers.mapNotNull { it.name }.joinToString()
                listOf(library.artifactVersion, author, library.description, library.website)
                    .filterNot { it.isNullOrBlank() }
                    .forEach { ThemedText(text = it!!, style = AppTheme.textStyles.styleBodySecondary, color = AppTheme.colors.textPrimary) }
                // Each licence gets one text with its name and url on separate lines, leaving out
                // nulls.
                library.licenses.forEach { licence ->
                    ThemedText(text = listOfNotNull(licence.name, licence.url).joinToString("\n"), style = AppTheme.textStyles.styleBodySecondary, color = AppTheme.colors.textSecondary)
                }
            }
        },
    )
}
