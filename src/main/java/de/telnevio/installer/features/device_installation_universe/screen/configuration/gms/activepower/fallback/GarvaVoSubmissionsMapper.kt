/*
 * Turns a per-device map of mode selections into mode states, submits them through the view
 * model's updateStateUseCase, and returns the resulting resource flow. Each emitted resource goes
 * to the sheet handler, and the flow is then handed to onResult with a step that passes resources
 * to the navigation handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import app.apierror.Resource
import app.devices.DeviceItem
import app.state.model.ModeState
import de.telnevio.apps.android.core.extensions.onResult
import app.devices.state
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import lifecycle.ModeSelection
import kotlin.text.toIntOrNull as convert

internal class GarvaVoSubmissionsMapper(
    private val viewModel: GarvaVoSettingsViewModel
) : (Map<DeviceItem, ModeSelection>) -> Flow<Resource<Set<DeviceItem>>> {
    override fun invoke(submissions: Map<DeviceItem, ModeSelection>): Flow<Resource<Set<DeviceItem>>> {
        val modes = submissions
            .map { (device, modeSelection) ->
                val componentId = device.state()
                // Keeping values maps to Stopped, and a fallback becomes LimitSetting. Text that
                // toIntOrNull rejects counts as 0, so "80" gives 80 while "abc" or "99999999999"
                // (too big for Int) gives 0.
                val modeState = when (modeSelection) {
                    is ModeSelection.KeepValuesModeSelection -> ModeState.Stopped.INSTANCE
                    is ModeSelection.SetFallbackModeSelection -> ModeState.LimitSetting(
                        modeSelection.params.maxValueInPercent.convert() ?: 0,
                        modeSelection.params.timeoutInSeconds.convert() ?: 0
                    )
                }
                componentId to modeState
            }
            .toMap()
        return SubmittableKeysFlow(
            viewModel.updateStateUseCase.execute(modes),
            submissions
        )
            .onEach { resource -> HandleSheetWithResultAction(viewModel)(resource) }
            .let { flow -> onResult(flow) { it.onEach { resource -> HandleNavigationWithResultAction(viewModel)(resource) } } }
    }
}
