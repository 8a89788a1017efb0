package de.telnevio.apps.android.compose.ui.component.notification

/**
 * The kind of an in-screen notification; it picks the notification's icon and colours
 * (neutral, info, warning, error, success in this order).
 */
enum class SmaNotificationType {
    INFORMATION,
    TIP,
    HINT,
    NOTIFICATION,
    ALERT;

    companion object {
        /** The neutral notification. */
        @JvmField val Default = INFORMATION

        /** The info-coloured notification. */
        @JvmField val Info = TIP

        /** The warning-coloured notification. */
        @JvmField val Hint = HINT

        /** The error-coloured notification. */
        @JvmField val Error = NOTIFICATION
    }
}
