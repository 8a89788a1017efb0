/*
 * Function object that maps a grid option item to its UiGridSettingCodeType, so it can be passed
 * wherever a selector function is expected.
 */
package grid.code.options

import app.events.GridOptionItem
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType

internal class OptionTypeSelector : Function1<GridOptionItem, UiGridSettingCodeType> {
    override fun invoke(item: GridOptionItem): UiGridSettingCodeType = item.type
}
