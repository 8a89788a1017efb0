/*
 * Turns the help action into a no-argument function object that calls it on the receiver given as
 * the second constructor argument.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.gridtype

import gridtypeactions.GridTypeSettingsActions
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to GridTypeSettingsActions.onHelp.
internal class GridTypeBottomSheetOnHelp(
    p0: Int,
    p1: Any?,
    p2: Class<*>,
    p3: String,
    p4: String,
    p5: Int
) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function0<Unit> {
    /**
     * The cast fails if that receiver is not a GridTypeSettingsActions, so help is never reached.
     */
    override fun invoke() {
        (receiver as GridTypeSettingsActions).onHelp()
    }
}
