/*
 * A one-argument function reference: invoke unwraps the PhaseAssignmentId's value and passes it to
 * onPhaseAssignmentChanged on the receiver, which is cast to GridPhaseSettingsListener, and then
 * returns Unit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import ids.PhaseAssignmentId
import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.GridPhaseSettingsListener

internal class AlriDorDataContentRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (PhaseAssignmentId) -> Any? {
    override fun invoke(p0: PhaseAssignmentId): Any? {
        val value = p0.value
        (receiver as GridPhaseSettingsListener).onPhaseAssignmentChanged(value)
        return Unit
    }
}
