/*
 * Composes the location screen: the location list content, with a bottom sheet holding a
 * searchable country list. Country picks and sheet dismissals go to CountrySelectionHandler, while
 * the dropdown header and the content's close action go to LocationSelectionCallbacks. One
 * LazyListState is remembered at screen level and handed to the country list, so closing from the
 * content can scroll that list back to the current country. Whenever the sheet turns Hidden, the
 * soft keyboard is hidden too.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import components.BottomSheetScreen
import de.telnevio.installer.R
import installer.ui.DropDownTextField
import app.composeui.BottomSheetSearchList
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.rememberBottomSheetSearchState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.entity.SelectableCountry
import kotlinx.coroutines.launch
import ui.location.LocationSelectionContentState
import ui.location.LocationSelectionUiState
import app.ui.theme.AppTheme

@Composable
private fun SheetHeader(
    uiState: LocationSelectionContentState,
    onCloseClick: () -> Unit
) {
    // With no current country the field is empty, and clicking it calls onCloseClick.
    DropDownTextField(
        value = "${uiState.currentCountry?.name ?: ""}",
        modifier = Modifier
            .padding(top = AppTheme.dimensions.mediumSpacing)
            .fillMaxWidth(),
        label = stringResource(R.string.location_selection_country),
        onClick = onCloseClick
    )
}

@Composable
fun LocationSelectionScreen(
    state: LocationSelectionUiState,
    contentClickListener: LocationSelectionCallbacks,
    sheetClickListener: CountrySelectionHandler
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Keyed on the sheet state, so the effect reruns on each change and hides the keyboard
    // whenever the new state is Hidden.
    LaunchedEffect(state.sheetState) {
        if (state.sheetState is SheetState.Hidden) {
            keyboardController?.hide()
        }
    }
    ScreenContent(
        uiState = state,
        contentClickListener = contentClickListener,
        clickListener = sheetClickListener,
        listState = listState,
        onDismiss = {
            contentClickListener.onCloseClick()
            // Bring the currently selected country into view
            coroutineScope.launch {
                // indexOfFirst gives -1 when no country is current or it is missing from the list,
                // and coerceAtLeast(0) then scrolls to the top instead of passing a negative
                // index; a current country at position 4 scrolls to item 4.
                val selectedIndex = state.contentState.availableCountries
                    .indexOfFirst { it == state.contentState.currentCountry }
                listState.scrollToItem(selectedIndex.coerceAtLeast(0))
            }
        }
    )
}

@Composable
private fun ScreenContent(
    uiState: LocationSelectionUiState,
    contentClickListener: LocationSelectionCallbacks,
    clickListener: CountrySelectionHandler,
    listState: LazyListState,
    onDismiss: () -> Unit
) {
    // State changes reported by the sheet are ignored here; the shown state comes from
    // uiState.sheetState.
    BottomSheetScreen(
        modifier = Modifier.fillMaxSize(),
        sheetState = uiState.sheetState,
        onSheetStateChange = {},
        onDismiss = clickListener::onHideSheetClick,
        sheetTitle = { SheetTitle(clickListener::onHideSheetClick) },
        sheetBody = { SheetHeader(uiState.contentState, contentClickListener::onCloseClick) },
        sheetContent = { sheetState ->
            if (sheetState is SheetState.SheetStateScoped.Scope) {
                // The list is built only while the sheet is in the Scope state, and its search
                // state is remembered inside this branch, so the query is dropped once the branch
                // leaves composition.
                CountryListContent(
                    uiState.contentState,
                    rememberBottomSheetSearchState(),
                    listState,
                    clickListener::onCountrySelected
                )
            }
        },
        content = {
            LocationSelectionListContent(
                uiState = uiState,
                modifier = it,
                onCloseClick = onDismiss,
                callbacks = contentClickListener
            )
        }
    )
}

@Composable
private fun CountryListContent(
    content: LocationSelectionContentState,
    searchState: BottomSheetSearchState,
    listState: LazyListState,
    onCountrySelected: (SelectableCountry) -> Unit
) {
    // A copy is passed, so the list works from a snapshot of the available countries.
    val countries = content.availableCountries.toList()
    val selectedCountry = content.currentCountry?.name
    val label = stringResource(R.string.location_selection_search)

    // Wrappers are remembered with their inputs as keys, so a new filter or callback is built only
    // when the search state or the selection lambda changes.
    val countrySearchFilter = remember(searchState) {
        CountrySearchFilter(searchState)
    }
    val countryNameSelector = remember { CountryNameSelector() }
    val countrySelected = remember(onCountrySelected) {
        CountrySelectionCallback(onCountrySelected)
    }
    BottomSheetSearchList(
        countries, searchState, content = {},
        selectedText = selectedCountry, contentDescription = label, listState = listState,
        itemContentFilter = countrySearchFilter,
        itemName = countryNameSelector,
        onItemSelected = countrySelected
    )
}
