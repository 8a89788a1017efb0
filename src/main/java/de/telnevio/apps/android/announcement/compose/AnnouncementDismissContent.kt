/*
 * Draws an icon button with a close icon that calls onClick when tapped, tinted with the theme's
 * primary text colour.
 */
package de.telnevio.apps.android.announcement.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import app.ui.theme.AppTheme

/**
 * Compose body that draws only the close icon wired to onClick.
 */
@Composable
fun AnnouncementCloseButton(onClick: () -> Unit) {
    // The test tag lets UI tests find this button without relying on the icon or its description.
    IconButton(onClick = onClick, modifier = androidx.compose.ui.Modifier.testTag("announcement.close")) {
        // The content description is the fixed string "close", read by accessibility services for
        // this icon.
        Icon(Icons.Filled.Close, contentDescription = "close", tint = AppTheme.colors.textPrimary)
    }
}
