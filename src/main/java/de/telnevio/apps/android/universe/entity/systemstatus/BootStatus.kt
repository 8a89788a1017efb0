package de.telnevio.apps.android.universe.entity.systemstatus

/**
 * The device's boot state as the app sees it (`BootStatusMapper` maps the
 * API's two values to these, `SystemStatusApiDataSourceImplV1` reports [Starting] while the
 * endpoint is still forbidden).
 */
enum class BootStatus {
    Starting,
    Finished
}
