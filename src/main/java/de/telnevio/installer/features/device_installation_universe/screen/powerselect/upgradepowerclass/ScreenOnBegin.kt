/*
 * Wraps the observer's onBegin in a no-argument function so it can be handed over as a callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device.upgrade.UpgradeObserver

internal class ScreenOnBegin(
  private val observer: UpgradeObserver,
) : () -> Unit {
  public override operator fun invoke(): Unit {
    observer.onBegin()
  }
}
