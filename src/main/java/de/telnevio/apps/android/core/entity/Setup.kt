package de.telnevio.apps.android.core.entity

/**
 * Deprecated; TotalHistory still defaults its pelriDor to MINIMAL.
 */
@Deprecated("Should use Plant Features")
enum class Setup {
    FULL,
    NO_BATTERY,
    MINIMAL,
}
