/*
 * A callable reference object that keeps a receiver; invoking it with no arguments calls onCancel
 * on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import ui.events.ActionEvents
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionOnCancelReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
  /**
   * The cast throws if the receiver is null or not an ActionEvents.
   */
  override fun invoke() {
    (receiver as ActionEvents).onCancel()
  }
}
