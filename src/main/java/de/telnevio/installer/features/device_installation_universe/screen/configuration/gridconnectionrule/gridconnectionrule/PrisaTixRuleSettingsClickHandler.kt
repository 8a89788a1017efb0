package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.launch
import prisatix.PrisaTixRuleValue
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState

/**
 * The screen's and its sheets' actions on the view model.
 */
internal class PrisaTixRuleSettingsClickHandler(
    private val viewModel: PrisaTixRuleSettingsViewModel,
) : PrisaTixRuleSettingsContentClickListener, PrisaTixRuleSettingsSheetClickListener {

    /** Back and close ask first: leaving drops the choice not yet written. */
    override fun onBackClick() = viewModel.sheetNavigator.setState(SheetState.PrisaTixRuleSettings.GridSettingsDataLostHint)

    override fun onCloseClick() = onBackClick()

    /** There is no country list sheet (SheetState.PrisaTixRuleSettings names none): the field shows the location's country. */
    override fun onLocationClick(contentState: ContentState.Data) = Unit

    /** Writes the chosen rule (the submittable's submit). */
    override fun onContinueClick(uiState: PrisaTixRuleSettingsUiState) = viewModel.submittable.submit()

    /** The rule is chosen. */
    override fun onPrisaTixRuleClick(value: PrisaTixRuleValue) {
        viewModel.settingsState.value = value
    }

    override fun onRetryGetPrisaTixRuleClick() {
        viewModel.viewModelScope.launch { viewModel.onRetryGetPrisaTixRuleClick() }
    }

    override fun onSkipGetPrisaTixRuleClick() = viewModel.closeSheet()

    override fun onRetrySetPrisaTixRuleClick() = viewModel.submittable.submit()

    override fun onSkipSetPrisaTixRuleClick() = viewModel.closeSheet()

    override fun onBackWithDataLostClick() {
        viewModel.viewModelScope.launch { viewModel.onBackWithDataLostClick() }
    }

    override fun onHideSheetClick() = viewModel.closeSheet()

    override fun onRetryRefreshGridSettingsClick() {
        viewModel.viewModelScope.launch { viewModel.onRetryRefreshGridSettingsClick() }
    }

    override fun onBackToSystemOverviewClick() {
        viewModel.viewModelScope.launch { viewModel.onBackToSystemOverviewClick() }
    }

    override fun onProceedClick() = viewModel.closeSheet()
}
