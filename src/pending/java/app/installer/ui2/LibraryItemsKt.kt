/*
 * Builds the accordion entry for one library on top of LibraryItemLayout. The header shows the
 * library's name and id, and the expanded body lists its title, subtitle and items. Expansion
 * lives in the shared AccordionState: an entry is open only while expandedId equals the library's
 * id. A tap runs AccordionToggleAction, which writes that id or clears it, so opening one entry
 * closes whichever was open before.
 */
package app.installer.ui2

import app.ui.accordion.AccordionState
import app.donut.ThemedText as AppText
import com.mikepenz.aboutlibraries.entity.Library
import app.compose.ColoredSurface
import app.ui.theme.ThemeLocalAccessors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun LibraryDetails(library: Library) {
    Column(
        modifier = Modifier.padding(horizontal = ThemeLocalAccessors.localDimensions.current.cornerRadius),
        verticalArrangement = Arrangement.spacedBy(ThemeLocalAccessors.localDimensions.current.itemSpacing)
    ) {
        // A null title or subtitle is passed on as an empty string.
        val title = library.title ?: ""
        val subtitle = library.subtitle ?: ""
        showTitleSubtitle(title, subtitle)

        // The check reads the original nullable fields, not the empty-string versions. So a blank
        // title and subtitle with three items shows no divider, and a non-blank title with zero
        // items shows none either.
        if ((!library.title.isNullOrBlank() || !library.subtitle.isNullOrBlank()) && library.items.isNotEmpty()) {
            ColoredSurface(modifier = Modifier.fillMaxWidth())
        }

        // Each item gets its own block. A missing subtitle or description becomes an empty string,
        // while item.title is passed as it is.
        library.items.forEach { item ->
            showTitleOrSubtitle(
                titleString = item.title,
                subTitle = item.subtitle ?: "",
                content = item.description ?: ""
            )
        }
    }
}


@Composable
fun RowScope.LibraryTitleRow(
    title: String,
    subtitle: String,
    showSubtitleMax: Boolean
) {
    // Weight with fill makes the text column take whatever row width is left after the icon.
    Column(modifier = Modifier.weight(1f, fill = true)) {
        AppText(
            text = title,
            style = ThemeLocalAccessors.localTextStyles.current.styleSubtitle,
            color = ThemeLocalAccessors.localColors.current.textPrimary
        )
        AppText(
            text = subtitle,
            modifier = Modifier.padding(top = ThemeLocalAccessors.localDimensions.current.tinySpacing),
            style = ThemeLocalAccessors.localTextStyles.current.styleBodySecondary,
            maxLines = if (showSubtitleMax) Int.MAX_VALUE else 1,
            color = ThemeLocalAccessors.localColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun LibraryAccordionItem(
    library: Library,
    accordionState: AccordionState
) {
    val isExpanded = accordionState.expandedId.value == library.id
    // Keying remember on both the state and the library keeps one toggle instance across
    // recompositions. A new one is made only when either of them changes.
    val onToggle = remember(accordionState, library) { AccordionToggleAction(accordionState, library) }

    LibraryItemLayout(
        selected = isExpanded,
        onClick = onToggle,
        header = {
            LibraryTitleRow(
                title = library.name,
                subtitle = library.id,
                showSubtitleMax = isExpanded
            )
        },
        content = {
            LibraryDetails(library)
        }
    )
}
