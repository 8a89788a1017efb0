/*
 * Invoking this no-argument function forwards to the listener's onError, letting it serve as a
 * callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device.upgrade.UpgradeListener

internal class BottomSheetOnError2(
  private val listener: UpgradeListener,
) : () -> Unit {
  public override operator fun invoke(): Unit {
    listener.onError()
  }
}
