/*
 * Returns null for any index, yet reads items[index] first, so out-of-range indices throw.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

class GridSettingTypeSettingsSheetItems2(
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
