/*
 * Adapts the content actions' restart-type handler to a function value, passing the selected
 * AfciRestartType straight through.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import listeners.AfciSettingsContentActions

class ContentActionsOnRestartTypeSelected(
  private val actions: AfciSettingsContentActions,
) : (AfciRestartType) -> Unit {
  override fun invoke(type: AfciRestartType) {
    actions.onRestartTypeSelected(type)
  }
}
