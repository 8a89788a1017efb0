/*
 * Maps an index to key's result for that index and items[index]; an index outside items throws on
 * lookup.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.di2.VariantDefinition

class GridSettingTypeSettingsSheetItems1(
    val key: VariantDefinition,
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
