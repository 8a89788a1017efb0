package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.properties

/**
 * The grid management's active power loop type as the gms-core twin sends it (used by
 * `ActivePowerSettings.loopType` and the mapper's open and closed loop).
 */
enum class ApiGmsCoreLoopTypeV1 {
    ModOpnCtl,
    ModClsCtl,
}
