/*
 * Turns a bound ActivePowerSettingsActions object into a no-argument callback that calls onBack.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import Xh.ActivePowerSettingsActions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class ActivePowerSettingsTopBarBackRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags,
), Function0<Unit> {
    /**
     * The cast runs when the callback is called, not at construction, so a wrong or null receiver
     * shows up only when back is triggered.
     */
    override fun invoke() {
        (receiver as ActivePowerSettingsActions).onBack()
    }
}
