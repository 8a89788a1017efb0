/*
 * Maps an index to what key returns for that index and items[index]; indices outside items throw
 * on lookup.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.di2.VariantFactory

class GridSettingTypeSettingsDataContentItems1(
    val key: VariantFactory,
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
