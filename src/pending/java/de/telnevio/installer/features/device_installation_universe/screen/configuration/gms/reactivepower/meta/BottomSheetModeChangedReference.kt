/*
 * A one-argument bound function reference that forwards the chosen meta mode to
 * onSelectedModeChange on its receiver, cast to the sheet click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaSheetClickListener

internal class BottomSheetModeChangedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<EnrichedReactivePowerMode.Meta, kotlin.Unit> {

    /**
     * The cast runs on each call, so a wrong receiver fails only when this is invoked.
     */
    override fun invoke(selectedMode: EnrichedReactivePowerMode.Meta) =
        (boundReceiver as ReactivePowerMetaSheetClickListener).onSelectedModeChange(selectedMode)
}
