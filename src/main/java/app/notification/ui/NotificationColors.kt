package app.notification.ui

import androidx.compose.ui.graphics.Color

/**
 * Value type compared by its two colors.
 */
// The calls name the background colour first (container), then the accent colour of the icon
// and text (content).
data class NotificationColors(
    val container: Color,
    val content: Color,
) {
    val accentColor: Color get() = content
    val backgroundColor: Color get() = container

    override fun toString(): String {
        // The output begins with SmaNotificationColors, not the class name.
        return "SmaNotificationColors(accentColor=$accentColor, backgroundColor=$backgroundColor)"
    }
}
