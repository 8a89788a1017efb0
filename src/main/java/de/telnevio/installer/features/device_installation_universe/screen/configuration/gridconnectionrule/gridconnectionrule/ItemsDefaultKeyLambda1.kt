/*
 * Key function that ignores its argument and always returns null; one shared instance lives in
 * INSTANCE.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

class ItemsDefaultKeyLambda1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ItemsDefaultKeyLambda1()
    }
}
