package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.Country

/**
 * Gives null for every position; the lookup still throws on an index outside the list.
 */
class ItemsDefaultKeyLambda3(
    val keyLambda: ItemsDefaultKeyLambda1,
    val items: List<Country>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        // the item is looked up, but the content type is always null
        items[position]
        return null
    }
}
