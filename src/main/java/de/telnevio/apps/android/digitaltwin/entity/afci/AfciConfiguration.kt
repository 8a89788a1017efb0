package de.telnevio.apps.android.digitaltwin.entity.afci

import java.io.Serializable

/**
 * Defaults describe AFCI switched off with manual restart off, so a bare instance is a valid
 * state.
 */
data class AfciConfiguration(
    val isAfciEnabled: Boolean = false,
    val manualRestart: AfciRestartType = AfciRestartType.Off
) : Serializable {
    /** Whether the device has arc-fault detection switched on (the screens' name). */
    val isEnabled: Boolean get() = isAfciEnabled

    /** How the device restarts after an arc fault (the screens' name). */
    val afciRestartType: AfciRestartType get() = manualRestart
}
