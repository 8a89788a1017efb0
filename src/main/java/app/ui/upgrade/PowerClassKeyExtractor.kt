/*
 * Turns a power class into a list key: its value, with the index ignored.
 */
package app.ui.upgrade

import powerselect.PowerClass

internal object PowerClassKeyExtractor : Function2<Int, PowerClass, Any> {

    override fun invoke(index: Int, powerClass: PowerClass): Any {
        return powerClass.value
    }
}
