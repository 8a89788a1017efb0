/*
 * Maps every index to null after reading items[index], so an out-of-range index still throws.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

class GridSettingTypeSettingsDataContentItems2(
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
