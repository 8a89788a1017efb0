/*
 * Wraps a bound ActivePowerSettingsActions object as a one-argument String callback that forwards
 * text input changes to onInputChanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import Xh.ActivePowerSettingsActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class ActivePowerSettingsFlbInputRef(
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
), Function1<String, Unit> {
    /**
     * p0 is passed through unchanged with no check, and a null or differently typed receiver makes
     * the cast throw.
     */
    override fun invoke(p0: String) {
        (receiver as ActivePowerSettingsActions).onInputChanged(p0)
    }
}
