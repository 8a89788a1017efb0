/*
 * Adapts the sheet actions' dismiss handler to a no-argument function value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import afci.AfciSettingsSheetActions

class SheetActionsOnDismiss(private val actions: AfciSettingsSheetActions): () -> Unit {
  override fun invoke() {
    actions.onDismissSheet()
  }
}
