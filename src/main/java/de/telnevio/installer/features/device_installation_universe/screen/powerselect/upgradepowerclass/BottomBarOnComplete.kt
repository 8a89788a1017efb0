/*
 * Adapts the observer's onComplete call into a no-argument function that can be passed as a
 * callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device.upgrade.UpgradeObserver

internal class BottomBarOnComplete(
  private val observer: UpgradeObserver,
) : () -> Unit {
  public override operator fun invoke(): Unit {
    observer.onComplete()
  }
}
