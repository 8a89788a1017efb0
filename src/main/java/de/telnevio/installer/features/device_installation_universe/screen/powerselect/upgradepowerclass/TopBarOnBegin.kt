/*
 * Invoking this no-argument function forwards to the observer's onBegin, letting it serve as a
 * callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device.upgrade.UpgradeObserver

internal class TopBarOnBegin(
  private val observer: UpgradeObserver,
) : () -> Unit {
  public override operator fun invoke() {
    observer.onBegin()
  }
}
