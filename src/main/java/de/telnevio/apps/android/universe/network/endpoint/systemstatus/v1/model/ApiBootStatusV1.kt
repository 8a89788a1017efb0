package de.telnevio.apps.android.universe.network.endpoint.systemstatus.v1.model

/**
 * The `bootStatus` of the device's `api/v1/system/status` answer (read by
 * `ApiSystemStatusV1` and `BootStatusMapper`, which name these two values).
 */
enum class ApiBootStatusV1 {
    Starting,
    Finished
}
