package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.device2.GarvaVoRequestType.ComponentId
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import grid.settings.model.GridSettingPhase
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The grid phase screen (hosted as the grid code and type screens are): the
 * Compose screen over [GridSettingPhaseSettingsViewModel], its actions through [GridSettingPhaseSettingsClickHandler].
 */
class GridSettingPhaseSettingsFragment : Fragment() {
    @JvmField val viewModelLazy: Lazy<GridSettingPhaseSettingsViewModel> = viewModel<GridSettingPhaseSettingsViewModel>()
    val viewModel: GridSettingPhaseSettingsViewModel by viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val handler = remember(viewModel) { GridSettingPhaseSettingsClickHandler(viewModel) }
                GridSettingPhaseSettingsScreen(viewModel.uiState.collectAsStateWithLifecycle().value, handler, handler)
            }
        }
}

/** What the screen's bars, rows and sheets do, in the view model. */
class GridSettingPhaseSettingsClickHandler(
    private val viewModel: GridSettingPhaseSettingsViewModel,
) : GridSettingPhaseSettingsContentListener, GridSettingPhaseSettingsListener {
    private val overview = UniverseNavigationRoute.UniverseConfigurationPortalRoute.UniverseConfigurationPortalScreen

    /** Back (and close) warn that the choices not written are dropped. */
    override fun onBackClick() = viewModel.navigator.showSheet(SheetState.GridSettings.GridSettingsDataLostHint)
    override fun onCloseClick() = onBackClick()
    override fun onContinueClick() = viewModel.onContinueClick()
    override fun onGridSettingPhaseSelect(componentId: ComponentId, phase: GridSettingPhase) =
        viewModel.onGridSettingPhaseSelect(componentId, phase)

    override fun onHideSheetClick() = viewModel.hideSheet()
    override fun onRetryGetGridSettingsClick() { viewModel.onRetryGetGridSettingsClick() }
    override fun onRetrySetGridSettingsClick() { viewModel.hideSheet(); viewModel.onContinueClick() }
    override fun onRetrySetConfirmGridSettingsClick() { viewModel.hideSheet(); viewModel.onRetrySetConfirmGridSettingsClick() }

    /** Leaves for the system overview; the choices not written are dropped first. */
    override fun onBackToSystemOverviewClick() {
        viewModel.viewModelScope.launch {
            viewModel.resetGridSettingStorage()
            viewModel.screenNavigator.navigate(overview)
            viewModel.hideSheet()
        }
    }

    override fun onBackWithDataLostClick() {
        viewModel.viewModelScope.launch {
            viewModel.resetGridSettingStorage()
            viewModel.hideSheet()
            viewModel.screenNavigator.navigateBack()
        }
    }

    /** Goes on to the overview although a device has not confirmed its settings. */
    override fun onProceedClick() = onBackToSystemOverviewClick()
}
