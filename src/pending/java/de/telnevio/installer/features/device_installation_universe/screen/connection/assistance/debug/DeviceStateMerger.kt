package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import app.apierror.Resource

// A successful list keeps the previous state's kind; the new list is only taken over where the previous state held one
internal fun mergeDeviceStates(
    previous: Resource<out DeviceList>,
    current: Resource<out DeviceList>
) = if (current is Resource.Success) {
    // For example, previous Loading(null) followed by Success(list) gives Loading(null), while
    // previous Error(r, oldList, c) gives Error(r, list, c).
    when (previous) {
        is Resource.Success -> Resource.Success(current.value)
        is Resource.Loading -> Resource.Loading(previous.value?.let { current.value })
        is Resource.Empty -> Resource.Empty(previous.value?.let { current.value })
        is Resource.Error -> Resource.Error(previous.reason, previous.value?.let { current.value }, previous.cause)
    }
} else {
    // A non-success state replaces the previous one unchanged.
    current
}
