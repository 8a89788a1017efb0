package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.alridor.GridSettingPhaseAssignmentConfiguration
import app.apierror.Resource
import app.devices.state
import app.factory.toUiImage
import app.gridsetting.GridSettingRepository
import app.installation.DeviceError
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformWhile

// The steps the phase screen's view model names.

/** The devices' configurations until the first state carrying one (then the flow ends). */
internal fun <T> transformUntilFirstValue(flow: Flow<Resource<T>>): Flow<Resource<T>> =
    flow.transformWhile<Resource<T>, Resource<T>> { GridSettingPhaseSettingsViewModelTransformUntilFirstValue()(this, it) }

/** The installer's stored ids (codes or types) per component, repeated values dropped. */
internal fun <T> storedIdsFlow(flow: Flow<Resource<T>>): Flow<Resource<T>> = flow.distinctUntilChanged()

/**
 * A failed read of the devices' grid settings opens its sheet: the sub-devices that failed by name,
 * else the current device's failure. Other states leave the sheet as it is.
 */
internal class HandleSheetStateOnGetGridSettings(
    private val viewModel: GridSettingPhaseSettingsViewModel,
) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(state: Resource<*>) {
        if (state !is Resource.Error) return
        val devices = (state.value as? GridSettingPhaseAssignmentConfiguration)?.devices.orEmpty()
        val reason = state.reason
        val failed = if (reason is DeviceError.MultipleSubDevicesError) {
            devices.filter { it.state() in reason.componentIdConfigs }.map { it.toUiImage() }.toSet()
        } else {
            emptySet()
        }
        viewModel.navigator.showSheet(
            when (failed.size) {
                0 -> SheetState.GridSettings.GetGridSettingsCurrentDeviceFailure
                1 -> SheetState.GridSettings.GetGridSettingsSingleSubDeviceFailure(failed.first())
                else -> SheetState.GridSettings.GetGridSettingsMultipleSubDeviceFailure(failed)
            }
        )
    }
}

/**
 * After the devices confirmed the settings written: what the repository kept from failed writes is
 * dropped (the device's own confirmation request is not in the tree).
 */
internal suspend fun GridSettingRepository.confirmAllComponents() {
    awaitUpdate()
}
