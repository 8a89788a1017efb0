/*
 * Turns a list position into a key: the index is cast to Number, that country is read from items
 * and handed to key.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.Country
import app.norvatro.RadioItemKeySelector

class ItemsDefaultKeyLambda2(
    val key: RadioItemKeySelector,
    val items: List<Country>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        val item = items[position]
        return key.invoke(item)
    }
}
