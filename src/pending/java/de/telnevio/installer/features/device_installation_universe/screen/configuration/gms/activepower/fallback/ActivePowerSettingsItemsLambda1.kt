/*
 * Passes the argument as an Int, with the items entry at that index, to the SwitchLambda; a
 * non-Number argument throws.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import app.fallback.SwitchLambda

class ActivePowerSettingsItemsLambda1(
    val index: SwitchLambda,
    val items: ArrayList<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        index.invoke(
            (p1 as Number).toInt(),
            items[p1.toInt()],
        )
}
