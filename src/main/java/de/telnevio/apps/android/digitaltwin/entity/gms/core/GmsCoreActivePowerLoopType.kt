package de.telnevio.apps.android.digitaltwin.entity.gms.core

/** Whether the active power limitation runs with the energy meter's feedback (closed) or without (open). */
enum class GmsCoreActivePowerLoopType {
    Open,
    Closed,
}
