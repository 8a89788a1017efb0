package de.telnevio.apps.android.digitaltwin.entity.gms.core

/** The grid management's active power loop (written from its caller, the gms-core mapper). */
enum class GmsCoreActivePowerLoopType {
    Open,
    Closed,
}
