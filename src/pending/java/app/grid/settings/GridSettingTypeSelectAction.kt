/*
 * A no-argument callback that opens the grid setting type selection sheet. Each time it is
 * invoked, it builds a Loaded sheet state from the component id and the configuration's current
 * selected and available types. It then shows that state through the navigator of the fragment's
 * view model.
 */
package app.grid.settings

import app.callback2.GridSettingTypeConfiguration
import component.ComponentConfig
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsViewModel

class GridSettingTypeSelectAction(
    val gridTypeHolder: GridSettingTypeSettingsActions,
    val componentIdConfig: ComponentConfig.ComponentId,
    val configWrapper: GridSettingTypeConfiguration
) : () -> Unit {
    override fun invoke() {
        val state = SheetState.SelectGridSettingType.Loaded(
            componentId = componentIdConfig,
            selectedGridType = configWrapper.selectedGridType,
            gridTypes = configWrapper.gridSettingTypes
        )

        // The view model is looked up through the holder's fragment when the callback is invoked,
        // not when it is constructed.
        val viewModel: GridSettingTypeSettingsViewModel = gridTypeHolder.fragment.viewModel
        viewModel.navigator.show(state)
    }
}
