/*
 * Reads the items entry at the numeric index and returns null; a non-Number or out-of-range index
 * throws.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

class ActivePowerSettingsItemsLambda2(
    val items: ArrayList<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        items[(index as Number).toInt()]
        return null
    }
}
