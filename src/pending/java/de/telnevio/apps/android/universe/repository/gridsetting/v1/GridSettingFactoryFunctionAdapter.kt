/*
 * Lets a function reference act as a suspend function of a component id and a request. Invoking it
 * casts the bound receiver to ScreenActions and forwards both arguments to applySelection.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

import app.result.ResultRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import ui.contract.ScreenActions

// Suspend adapter around a plain (non-suspending) reference to ScreenActions.applySelection.
private class GridSettingFactoryFunctionAdapter(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    desc: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, desc, flags),
    Function3<ActivePowerFallbackRequestType.ComponentId, ResultRequest, Continuation<*>, Any?>,
    SuspendFunction {

    /**
     * The continuation p3 is never used, so applySelection's value is returned directly as the
     * result. A receiver that is not a ScreenActions fails the cast with ClassCastException.
     */
    override fun invoke(p1: ActivePowerFallbackRequestType.ComponentId, p2: ResultRequest, p3: Continuation<*>): Any? =
        (receiver as ScreenActions).applySelection(p1, p2)
}
