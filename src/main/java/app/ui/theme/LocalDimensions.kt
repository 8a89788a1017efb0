package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The theme's [Dimensions], under the name the screens use: the same CompositionLocal as
 * [AppTheme.dimensionsLocal] (provided by the app theme, defaulting to [DimensionsAccessor.instance]).
 */
@Suppress("UNCHECKED_CAST")
val LocalDimensions: ProvidableCompositionLocal<Dimensions>
    get() = AppTheme.dimensionsLocal as ProvidableCompositionLocal<Dimensions>
