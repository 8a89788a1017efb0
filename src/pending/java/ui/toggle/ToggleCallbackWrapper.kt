/*
 * Wraps a toggle callback in a function class, passing each toggle and its checked state straight
 * through.
 */
package ui.toggle

import de.telnevio.apps.android.ui.components.toggle.SMAExtendedToggle

internal class ToggleCallbackWrapper(
    private val callback: (SMAExtendedToggle, Boolean) -> Unit
) : (SMAExtendedToggle, Boolean) -> Unit {
    override fun invoke(toggle: SMAExtendedToggle, checked: Boolean) {
        callback.invoke(toggle, checked)
    }
}
