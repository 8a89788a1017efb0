package deviceui

import app.device2.GarvaVoRequestType.ComponentId
import uistate.DeviceItemUiState

/** The type label confirmation's device order: the system manager first, then by device name. */
fun deviceItemComparator(): Comparator<Pair<ComponentId, DeviceItemUiState>> =
    compareByDescending<Pair<ComponentId, DeviceItemUiState>> { it.second.isDeviceManager }
        .thenBy { it.second.uiState.deviceName }
