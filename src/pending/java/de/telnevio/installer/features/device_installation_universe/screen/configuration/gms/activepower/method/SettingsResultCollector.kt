/*
 * Submits the paired export limit and selected flag through the view model's settings submitter
 * and hands the flow to collectAppResult. Each emitted value passes through
 * handleSheetStateOnSetPowerMethod, and handleNavigationWithResult is the result handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import de.telnevio.apps.android.core.extensions.collectAppResult
import app.export.ExportLimit
import kotlinx.coroutines.flow.onEach

internal class SettingsResultCollector(
  private val viewModel: ActivePowerMethodSettingsViewModel,
) : (Pair<ExportLimit, Boolean>) -> Any? {
  override fun invoke(params: Pair<ExportLimit, Boolean>): Any? {
    val (settings, selected) = params
    return collectAppResult(
      viewModel.settingsSubmitter.submit(settings, selected)
        .onEach(handleSheetStateOnSetPowerMethod(viewModel)),
      handleNavigationWithResult(viewModel),
    )
  }
}
