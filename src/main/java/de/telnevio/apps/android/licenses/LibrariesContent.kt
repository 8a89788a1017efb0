/*
 * Renders the licences list: LibrariesScreen turns a null modifier into the plain Modifier and
 * hands off to LibrariesContent, which shows a disabled progress indicator while loading and
 * otherwise a lazy column of accordion items, one per library, all sharing a single saved
 * AccordionState.
 */
package de.telnevio.apps.android.licenses

import app.ui.accordion.AccordionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import libraryitem.LibraryAccordionItem
import ui.progress.ClickableProgressIndicator
import app.ui.theme.LocalAppColors

@Composable
internal fun DataContent(
    loaded: LibrariesUiState.Data,
    contentPadding: PaddingValues,
    modifier: Modifier,
) {
    val libraries = loaded.libs

    // One AccordionState serves the whole list and is passed to every item, and rememberSaveable
    // with its Saver keeps it across configuration changes and activity recreation.
    val itemState =
        rememberSaveable(saver = AccordionState.Saver()) {
            AccordionState()
        }
    LazyColumn(
        modifier = modifier.selectableGroup(),
        contentPadding = contentPadding,
    ) {
        // Keys come from uniqueId so each item's state stays with its library when the list
        // changes; LazyColumn rejects duplicate keys.
        items(
            libraries,
            key = { it.uniqueId },
            itemContent = { lib ->
                LibraryAccordionItem(lib, itemState)
            },
        )
    }
}

@Composable
internal fun LibrariesContent(
    state: LibrariesUiState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    when (state) {
        is LibrariesUiState.Loading -> ClickableProgressIndicator(
            modifier = modifier.padding(contentPadding),
            enabled = false,
            progressColor = LocalAppColors.current.primary,
        )

        is LibrariesUiState.Data -> DataContent(
            loaded = state,
            contentPadding = contentPadding,
            modifier = modifier,
        )
    }
}

/**
 * The licences screen's content for [state]; a null [modifier] stands for the plain Modifier.
 */
@Composable
fun LibrariesScreen(
    state: LibrariesUiState,
    modifier: Modifier?,
    contentPadding: PaddingValues,
) {
    LibrariesContent(state, modifier ?: Modifier, contentPadding)
}
