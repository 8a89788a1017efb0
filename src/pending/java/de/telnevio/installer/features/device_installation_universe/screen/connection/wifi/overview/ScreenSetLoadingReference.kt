/*
 * A callable reference object that keeps a receiver; invoking it with one Boolean calls setLoading
 * on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import ui.events.ScreenEvents
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenSetLoadingReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, Unit> {
  /**
   * The flag is passed through unchanged; the cast throws if the receiver is null or not a
   * ScreenEvents.
   */
  override fun invoke(p1: Boolean) {
    (receiver as ScreenEvents).setLoading(p1)
  }
}
