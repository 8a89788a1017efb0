/*
 * Shows a centered, accent-colored circular progress indicator inside the system-bar insets,
 * either as a standalone composable or wrapped as a single lazy-list item.
 */
package installer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.AppTheme

/**
 * Adds the loading indicator as a single list item.
 */
fun LazyListScope.loadingContentItem() {
    // The item has no key or content type, so the whole loading state is one entry in the list.
    item { LoadingContent() }
}

/**
 * Generic loading screen.
 */
@Composable
fun LoadingContent() {
    // systemBarsPadding is applied after fillMaxSize, so the centering area excludes the bars and
    // the spinner stays clear of them.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding(), contentAlignment = Alignment.Center) {
        // The test tag gives UI tests a fixed handle for this indicator.
        CircularProgressIndicator(
            modifier = Modifier
                .size(AppTheme.dimensions.iconSizeL)
                .testTag("loading_content.loading_indicator"),
            color = AppTheme.colors.accentPrimary,
        )
    }
}
