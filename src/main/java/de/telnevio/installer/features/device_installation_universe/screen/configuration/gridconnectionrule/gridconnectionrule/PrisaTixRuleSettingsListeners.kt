package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.radiolist.RadioListItemWithSubtitle
import country.Country
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import prisatix.PrisaTixRuleValue
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState

// The grid connection rule screen's listeners and rule list (as PrisaTixRuleSettingsScreenKt calls them).

/** The screen's own actions: bars, location field, continue and the choice of a rule. */
interface PrisaTixRuleSettingsContentClickListener {
    fun onBackClick()
    fun onCloseClick()
    fun onLocationClick(contentState: ContentState.Data)
    fun onContinueClick(uiState: PrisaTixRuleSettingsUiState)
    fun onPrisaTixRuleClick(value: PrisaTixRuleValue)
}

/** The actions of the screen's sheets. */
interface PrisaTixRuleSettingsSheetClickListener {
    fun onRetryGetPrisaTixRuleClick()
    fun onSkipGetPrisaTixRuleClick()
    fun onRetrySetPrisaTixRuleClick()
    fun onSkipSetPrisaTixRuleClick()
    fun onBackWithDataLostClick()
    fun onHideSheetClick()
    fun onRetryRefreshGridSettingsClick()
    fun onBackToSystemOverviewClick()
    fun onProceedClick()
}

/**
 * The rules of the country shown (all countries' rules for [Country.AllCountries]), after the
 * "None" rule, one radio row each; the
 * device's or chosen rule is selected.
 */
@Composable
fun ColumnScope.PrisaTixRuleSelection(
    contentState: ContentState.Data,
    contentClickListener: PrisaTixRuleSettingsContentClickListener,
) {
    val configuration = contentState.dalroMexConfig
    val country = contentState.uiLocationData.currentCountry ?: Country.AllCountries
    val values = listOf(PrisaTixRuleValue.None) + configuration.prisaTixRulesGroupedBySearchId[country.countryCode].orEmpty()
    values.distinct().forEach { value ->
        RadioListItemWithSubtitle(
            selected = configuration.selectedPrisaTixRule.value == value,
            modifier = Modifier.fillMaxWidth().testTag("grid_connection_rule_settings.radio_button_${value.tagName}"),
            title = when (value) {
                is PrisaTixRuleValue.Value -> value.name ?: value.tagName
                else -> stringResource(R.string.prisatix_rule_none)
            },
            onClick = { contentClickListener.onPrisaTixRuleClick(value) },
        )
    }
}

/** The rule list sheet's rows: its state carries no rules, and nothing opens it, so it lists none. */
fun LazyListScope.prisaTixRuleOptions(
    sheetState: SheetState.PrisaTixRuleSettings.SelectPrisaTixRule,
    sheetClickListener: PrisaTixRuleSettingsSheetClickListener,
) = Unit
