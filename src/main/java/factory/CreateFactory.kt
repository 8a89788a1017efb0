package factory

import app.callback2.GridSettingTypeConfiguration
import app.device2.GarvaVoRequestType.ComponentId

/** Order of the grid type screen's devices: the system manager first, then by device name. */
fun createFactory(): Comparator<Pair<ComponentId, GridSettingTypeConfiguration>> =
    compareByDescending<Pair<ComponentId, GridSettingTypeConfiguration>> { it.second.isSystemManager }
        .thenBy { it.second.deviceInformation.deviceName ?: it.second.deviceInformation.serialNumber }
