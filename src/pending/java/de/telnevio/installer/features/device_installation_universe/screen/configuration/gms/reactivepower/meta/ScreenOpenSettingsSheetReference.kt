/*
 * A bound function reference with no arguments that calls onOpenSettingsSheet on its receiver as a
 * content click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class ScreenOpenSettingsSheetReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<kotlin.Unit> {

    /**
     * In ReactivePowerMetaSettingsCallbacks, that call expands the bottom sheet.
     */
    override fun invoke() = (boundReceiver as ReactivePowerMetaContentClickListener).onOpenSettingsSheet()
}
