package sorting

import app.callback.UiDeviceGridSettingPhaseConfig
import app.device2.GarvaVoRequestType.ComponentId

/** The phase screen's device order: the system manager first, then by device name. */
fun gridSettingPhaseAssignmentComparator(): Comparator<Pair<ComponentId, UiDeviceGridSettingPhaseConfig>> =
    compareByDescending<Pair<ComponentId, UiDeviceGridSettingPhaseConfig>> { it.second.isSystemManager }
        .thenBy { it.second.deviceInformation.deviceName ?: it.second.deviceInformation.serialNumber }
