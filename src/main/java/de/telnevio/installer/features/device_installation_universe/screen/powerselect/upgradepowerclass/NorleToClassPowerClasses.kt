package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.ApiError
import app.apierror.Resource
import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device.upgrade.UpgradeState
import app.device2.GarvaVoRequestType.ComponentId
import app.devices.DeviceItem
import app.factory.toUiImage
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.sheet.SheetStateHolder
import app.ui.upgrade.PowerSelectCombineConfiguration
import de.telnevio.domain.device_installation_universe.entity.powerselect.DeviceRegion
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import powerselect.PowerClass

// The power class screen's reads and sheets, as NorleToClassViewModel calls them.

/**
 * The class each device reports and the classes it offers (power-select/v1), read for the devices that offer the
 * feature ([devices]; read again from the devices when [forceRefresh]). Loading while any read runs, an error when
 * one failed (the first error's reason), else the devices with both maps.
 */
internal operator fun ObservePowerSelectOptionsUseCase.invoke(
    devices: Resource<Set<DeviceItem>>,
    forceRefresh: Boolean,
): Flow<Resource<PowerSelectCombineConfiguration>> {
    val items = devices.value ?: return flowOf(
        when (devices) {
            is Resource.Error -> Resource.Error(devices.reason, devices.throwable)
            is Resource.Empty -> Resource.Empty(null)
            else -> Resource.Loading(null)
        },
    )
    if (items.isEmpty()) return flowOf(Resource.Success(PowerSelectCombineConfiguration(items, emptyMap(), emptyMap(), emptyList())))
    return combine(
        items.map { item ->
            combine(
                powerSelectRepository.observePowerClass(item.id, forceRefresh),
                powerSelectRepository.observePowerClassLabels(item.id, forceRefresh),
            ) { config, options -> Triple(item.id, config, options) }
        },
    ) { states ->
        val resources = states.flatMap { listOf(it.second, it.third) }
        val configs = states.mapNotNull { (id, config, _) -> config.value?.let { id to it } }.toMap()
        val options = states.associate { (id, _, options) -> id to options.value }
        val combined = PowerSelectCombineConfiguration(items, configs, options, emptyList())
        when {
            resources.any { it is Resource.Loading } -> Resource.Loading(null)
            resources.any { it is Resource.Error } ->
                Resource.Error((resources.first { it is Resource.Error } as Resource.Error).reason, value = combined)
            resources.any { it is Resource.Empty } -> Resource.Empty(null)
            else -> Resource.Success(combined)
        }
    }
}

/**
 * Each device as the screen lists it: the classes it offers, whether it is the system manager, how the writing of
 * its class went ([submitStates]), its name, serial number and image, and the class it reports. The region
 * [selection] does not narrow the classes here.
 */
internal fun Resource<PowerSelectCombineConfiguration>.withSelection(
    selection: Map<Int, DeviceRegion>,
    submitStates: Map<ComponentId, Resource<Unit>>,
): Resource<Map<ComponentId, UiDeviceNorleToClassConfig>> {
    val configuration = value
    val configs = configuration?.devices?.associate { device ->
        device.id to UiDeviceNorleToClassConfig(
            ArrayList(configuration.optionsMap[device.id]?.powerClasses.orEmpty().map(PowerClass::value)),
            (device as? DeviceItem.CurrentDevice)?.isSystemManager == true,
            when (submitStates[device.id]) {
                is Resource.Loading -> UpgradeState.UpgradeInProgress.instance
                is Resource.Success -> UpgradeState.UpgradeSuccess.instance
                is Resource.Error -> UpgradeState.UpgradeError.instance
                else -> UpgradeState.Initial.instance
            },
            device.toUiImage(),
            configuration.configsMap[device.id]?.powerClass?.value,
        )
    }
    return when (this) {
        is Resource.Success -> Resource.Success(configs)
        is Resource.Loading -> Resource.Loading(configs)
        is Resource.Empty -> Resource.Empty(configs)
        is Resource.Error -> Resource.Error(reason, throwable, configs)
    }
}

/** Reading the devices' classes failed: retry or leave the commissioning. */
internal fun SheetStateHolder.showErrorSheet(reason: ApiError) = setSheetState(SheetState.SheetContent.PowerSelectGetError)

/** A device offers no class: retry or leave the commissioning. */
internal fun SheetStateHolder.showEmptyPowerClassListSheet() = setSheetState(SheetState.SheetContent.EmptyPowerClassList)

/** Continue while a device offers no class. */
internal fun SheetStateHolder.showValidationSheet() = setSheetState(SheetState.SheetContent.ValidationError)

/** The device did not take [powerClass]: write it again or close. */
internal fun SheetStateHolder.showSetPowerClassErrorSheet(componentId: ComponentId, powerClass: PowerClass) =
    setSheetState(SheetState.SheetContent.SelectPowerClass(componentId, powerClass.value))
