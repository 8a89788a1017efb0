/*
 * Adapts a ScreenListener to a two-argument function, so that each call hands the component id and
 * grid setting code unchanged to onResult.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.events.ScreenListener
import grid.settings.model.GridSettingCode
import app.device2.GarvaVoRequestType.ComponentId

internal class BottomSheetResult(private val listener: ScreenListener) : (ComponentId, GridSettingCode) -> Unit {
    override fun invoke(componentId: ComponentId, code: GridSettingCode) = listener.onResult(componentId, code)
}
