/*
 * Adapts the content actions' retry handler to a no-argument function value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import listeners.AfciSettingsContentActions

class ContentActionsOnRetry(private val actions: AfciSettingsContentActions):
    () -> Unit {
  override fun invoke() {
    actions.onRetryClick()
  }
}
