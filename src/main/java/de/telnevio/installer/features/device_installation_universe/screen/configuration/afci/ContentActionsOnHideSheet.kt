/*
 * Adapts the content actions' hide-sheet handler to a no-argument function value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import listeners.AfciSettingsContentActions

class ContentActionsOnHideSheet(private val actions: AfciSettingsContentActions): () -> Unit {
  override fun invoke() {
    actions.onHideSheetClick()
  }
}
