package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.entity.SelectableCountry
import installer.ui.DropDownTextField
import installer.ui.TopAppBar
import ui.country.Country
import ui.location.LocationSelectionUiState

// The location selection's parts as its screen (LocationSelectionScreenKt) calls them.

/** The screen: title and back, the country field (opens the country list), the confirm button (once a country is chosen). */
@Composable
internal fun LocationSelectionListContent(
    uiState: LocationSelectionUiState,
    modifier: Modifier,
    onCloseClick: () -> Unit,
    callbacks: LocationSelectionCallbacks,
) {
    Column(modifier) {
        TopAppBar(title = stringResource(R.string.location_selection_title), onNavigationClick = callbacks::onBackClick, onActionClick = null)
        DropDownTextField(
            value = uiState.contentState.currentCountry?.name ?: "",
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = stringResource(R.string.location_selection_country),
            onClick = onCloseClick,
        )
        Spacer(Modifier.weight(1f))
        Button(
            onClick = callbacks::onConfirmClick,
            enabled = uiState.contentState.currentCountry != null,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("location_selection.confirm"),
        ) { Text(stringResource(R.string.config_continue)) }
    }
}

/** The country sheet's title with its close button. */
@Composable
internal fun SheetTitle(onCloseClick: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.location_selection_country), Modifier.weight(1f).padding(top = 12.dp))
        TextButton(onClick = onCloseClick) { Text(stringResource(R.string.location_selection_close)) }
    }
}

/** A country is listed while its name contains the search text (any case). */
internal class CountrySearchFilter(private val searchState: BottomSheetSearchState) : (Country) -> Boolean {
    override fun invoke(country: Country) = country.name.contains(searchState.searchValue.value.trim(), ignoreCase = true)
}

/** The text a country is listed by. */
internal class CountryNameSelector : (Country) -> String {
    override fun invoke(country: Country) = country.name
}

/** Hands the picked country on. */
internal class CountrySelectionCallback(private val onCountrySelected: (SelectableCountry) -> Unit) : (Country) -> Unit {
    override fun invoke(country: Country) = onCountrySelected(country)
}
