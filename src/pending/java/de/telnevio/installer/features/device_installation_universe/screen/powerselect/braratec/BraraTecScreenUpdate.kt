/*
 * Two-argument callback form of DashboardListener.onComponentCheckChange. BraraTecListContent
 * builds it with actions as the receiver and hands it to every row.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardListener
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BraraTecScreenUpdate(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ComponentIdConfig, Boolean) -> Unit {
    /**
     * Both arguments pass through unchanged, so with BraraTecActions as the receiver, true adds
     * the component and false removes it.
     */
    override fun invoke(componentId: ComponentIdConfig, isChecked: Boolean) {
        (receiver as DashboardListener).onComponentCheckChange(componentId, isChecked)
    }
}
