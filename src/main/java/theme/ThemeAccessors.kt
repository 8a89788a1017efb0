/*
 * Extensions on the composition locals themselves let callers skip .current; each reads the
 * nearest provided value, so it can only be called during composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.theme.Dimensions
import app.ui.theme.ThemeTextStyles

// The theme's current dimensions and text styles, read through their composition locals
// (LocalDimensions.largeSpacing, LocalShapes.styleTitlePrimary()).

val ProvidableCompositionLocal<Dimensions>.largeSpacing: Dp
    /**
     * ReadOnlyComposable: the getter only reads the local, so Compose creates no group for it.
     */
    @Composable @ReadOnlyComposable get() = current.largeSpacing

val ProvidableCompositionLocal<Dimensions>.mediumSpacing: Dp
    @Composable @ReadOnlyComposable get() = current.mediumSpacing

val ProvidableCompositionLocal<Dimensions>.cornerRadius: Dp
    @Composable @ReadOnlyComposable get() = current.cornerRadius

/**
 * Text styles are functions rather than properties, but they read the current value the same way.
 */
@Composable @ReadOnlyComposable
fun ProvidableCompositionLocal<ThemeTextStyles>.styleTitlePrimary(): TextStyle = current.styleTitlePrimary

@Composable @ReadOnlyComposable
fun ProvidableCompositionLocal<ThemeTextStyles>.styleBodyPrimary(): TextStyle = current.styleBodyPrimary

@Composable @ReadOnlyComposable
fun ProvidableCompositionLocal<ThemeTextStyles>.styleCaptionPrimary(): TextStyle = current.styleCaptionPrimary
