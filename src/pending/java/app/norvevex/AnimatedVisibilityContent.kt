/*
 * Renders a full-size ClickableBox whose click action is a SmaBottomSheetExpandAction built from
 * the held coroutine scope and sheet state, written as a plain function object that drives the
 * Composer by hand. The action is cached in the composition and rebuilt only when one of those two
 * instances changes, so recompositions reuse the same lambda.
 */
package app.norvevex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaBottomSheetExpandAction
import androidx.compose.foundation.layout.fillMaxSize

class AnimatedVisibilityContent(
    private val onDismissRequest: kotlinx.coroutines.CoroutineScope,
    private val viewModel: SmaSheetState,
    private val enabled: Boolean,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(`$this$AnimatedVisibility`: AnimatedVisibilityScope, `$composer`: Composer, `$changed`: Int) {
        val columnScopeInstance2 =
            androidx.compose.ui.Modifier.fillMaxSize()
        `$composer`.startReplaceableGroup(1740790179)
        val bottomSheetKt = this.onDismissRequest
        val smaSheetState = this.viewModel
        val changed2 =
            `$composer`.changedInstance(bottomSheetKt) or `$composer`.changedInstance(smaSheetState)
        var iComposerRememberedValue = `$composer`.rememberedValue()
        // An empty slot means this is the first composition, and a changed scope or sheet state
        // means the cached action would still capture the old instances.
        if (changed2 || iComposerRememberedValue == Composer.Empty) {
            iComposerRememberedValue = SmaBottomSheetExpandAction(bottomSheetKt, smaSheetState)
            `$composer`.updateRememberedValue(iComposerRememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val smaSheetState2 = iComposerRememberedValue as () -> Unit

        `$composer`.endReplaceableGroup()
        ClickableBox(
            smaSheetState2, columnScopeInstance2, 0L, this.enabled,
            `$composer`,
            48
        )
    }
}
