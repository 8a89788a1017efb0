/*
 * A callable reference object that keeps a receiver; invoking it with no arguments calls onDismiss
 * on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import ui.events.ScreenEvents
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenOnDismissReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
  /**
   * The cast throws if the receiver is null or not a ScreenEvents.
   */
  override fun invoke() {
    (receiver as ScreenEvents).onDismiss()
  }
}
