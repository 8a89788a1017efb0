/*
 * Provides the app's theme values to a content block by wrapping it in a CompositionLocalProvider.
 * Any composable inside content then reads the given metadata, colors, card blocks, dimensions,
 * icons, toolbar icons and content colors through the matching locals. Text selection and ripple
 * settings are derived from the colors when the provider runs.
 */
package app.ui.theme

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import Y8.AppColors
import app.ui.button.ButtonStyleFactory

@OptIn(ExperimentalMaterial3Api::class)
private class ThemeContentLambda(
    private val metadata: AppMetadata,
    private val colors: AppColors,
    private val shapes: CardBlocks,
    private val dimensions: Dimensions,
    private val icons: ListIcons,
    private val toolbarIcons: ToolbarIcons,
    private val buttonStyleFactory: ButtonStyleFactory,
    private val contentColors: ContentColors,
    private val content: @Composable () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Example: p2 = 6 gives 6 and 3 = 2, so a skipping composer skips re-providing. A low-bit
        // value of 0, 1 or 3 always provides again.
        if ((p2 and 3) == 2 && p1.skipping) p1.skipToGroupEnd() else {
            // The selection handle and the ripple both use colors.primary(), the ripple at
            // RIPPLE_ALPHA. The selection background uses selectionBackground(), and
            // buttonStyleFactory is supplied through LocalElevation.
            CompositionLocalProvider(
                LocalAppMetadata provides metadata,
                LocalAppColors provides colors,
                LocalCardBlocks provides shapes,
                LocalDimensions provides dimensions,
                LocalListIcons provides icons,
                LocalToolbarIcons provides toolbarIcons,
                LocalElevation provides buttonStyleFactory,
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = colors.primary(),
                    backgroundColor = colors.selectionBackground(),
                ),
                LocalRippleConfiguration provides RippleConfiguration(colors.primary(), RIPPLE_ALPHA),
                AppTheme.LocalContentColor provides contentColors,
                content = content
            )
        }
    }
}
