package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.device2.GarvaVoRequestType

/**
 * Opens the grid setting code list for one component.
 */
class GridSettingCodeListOpener(
    val listener: GridSettingCodeSheetClickListener,
    val componentId: GarvaVoRequestType.ComponentId,
) : () -> Unit {
    /**
     * Bound to one component, so each list entry opens the codes for its own component.
     */
    override fun invoke() {
        listener.fragment.viewModel.onOpenGridSettingCodeList(componentId)
    }
}
