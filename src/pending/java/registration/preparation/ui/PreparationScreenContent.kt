/*
 * Composable body that lays out the preparation screen: a full-size, vertically scrollable area
 * padded from theme dimensions. Inside it, AnimatedContent switches between views for the current
 * load state of stateHolder. The change mask is completed first, so the whole body can be skipped
 * when scope is unchanged. A remembered StateClassProvider serves as the content key, so a
 * transition runs only when the state's class changes.
 */
package registration.preparation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import lambdas.ComposableLambdas
import app.loadstate.LoadState
import app.loadstate.EldeTorPreparationUiState
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import uicore.ScreenContainerScope
import kotlin.reflect.KClass
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll

class PreparationScreenContent(
    val stateHolder: EldeTorPreparationUiState,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {

    override fun invoke(scope: ScreenContainerScope, composer: Composer, intValue: Int) {
        var intValue: Int = intValue
        // Bits 1–2 still zero means the caller didn't say whether scope changed; they are set to 4
        // if it changed, else to 2.
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(scope)) 4 else 2)
        }
        // Example: 16 with scope unchanged becomes 18, and 18 and 19 is 18, so the group is
        // skipped when the composer allows it.
        if ((intValue and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val background = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(
                androidx.compose.foundation.rememberScrollState()
            )
            val dimensionsLocal = AppTheme.LocalDimensions
            composer.consume(dimensionsLocal) as Dimensions
            val shapeCircleTop = Dimensions.getCornerRadius(composer)
            composer.consume(dimensionsLocal) as Dimensions
            val shapeStartEnd = Dimensions.getCornerRadius(composer)
            composer.consume(dimensionsLocal) as Dimensions
            val medium = Dimensions.getLargeSpacing(composer)
            composer.consume(dimensionsLocal) as Dimensions
            val huge = Dimensions.getHugeSpacing(composer)
            // Padding order is start, top, end, bottom: corner radius on both sides, large spacing
            // on top and huge spacing at the bottom.
            val scopeColumn = background.padding(
                shapeCircleTop,
                medium,
                shapeStartEnd,
                huge
            )
            val loadState = stateHolder.loadState
            // Remembered content key selector for the animated content
            composer.startReplaceGroup(-869377420)
            // Composer.Empty marks the first pass in this slot; the provider is created once and
            // reused on every recomposition after that.
            var `object` = composer.rememberedValue()
            if (`object` == Composer.Empty) {
                `object` = StateClassProvider()
                composer.updateRememberedValue(`object`)
            }
            val scoped = `object` as Function1<LoadState, KClass<out LoadState>>
            composer.endReplaceGroup()
            androidx.compose.animation.AnimatedContent(
                loadState,
                scopeColumn,
                null, null,
                "EldeTor-Preparation-Content",
                scoped,
                ComposableLambdas.composableLambda(
                    -1672074500,
                    PreparationStateContent(
                        scope
                    ), composer
                ),
                composer, 1794048, 12
            )
        }
    }
}
