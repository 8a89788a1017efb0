/*
 * Closed set of request kinds: Plant, or a ComponentId for the current device or another device.
 */
package app.device2

sealed interface GarvaVoRequestType {
    data object Plant : GarvaVoRequestType

    sealed interface ComponentId : GarvaVoRequestType {
        data object CurrentDevice : ComponentId
        data class OtherDevice(val deviceId: String) : ComponentId
    }
}
