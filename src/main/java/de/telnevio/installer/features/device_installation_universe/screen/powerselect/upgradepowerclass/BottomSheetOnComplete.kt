/*
 * Wraps the listener's onComplete in a no-argument function so it can be handed over as a
 * callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device.upgrade.UpgradeListener

internal class BottomSheetOnComplete(
  private val listener: UpgradeListener,
) : () -> Unit {
  public override operator fun invoke() {
    listener.onComplete()
  }
}
