/*
 * Pairs export limit settings with a selected flag and returns both unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.export.ExportLimit

private class SettingsParamsPairer {
  suspend operator fun invoke(
    settings: ExportLimit,
    selected: Boolean,
  ): Pair<ExportLimit, Boolean> = settings to selected
}
