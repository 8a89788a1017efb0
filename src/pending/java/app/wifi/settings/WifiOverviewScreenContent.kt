/*
 * Body of the Wi-Fi overview screen. It fills the available space with a lazy column whose
 * vertical arrangement comes from paddingState and whose content padding is built from theme
 * dimensions. The lazy content object is remembered across recompositions. It is rebuilt only when
 * the UI state instance, the actions instance or the loading state changes.
 */
package app.wifi.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiOverviewActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiOverviewLazyContent
import layout.ScreenContainerScope
import layout.TextFieldPadding
import wifi.WifiSettingsOverviewUiState

class WifiOverviewScreenContent(val connectionState: WifiSettingsOverviewUiState, val overviewViewModel: WifiOverviewActions, val isLoadingState: MutableState<Boolean>, val paddingState: MutableState<Arrangement.Vertical>) : Function3<ScreenContainerScope, Composer, Int, Unit> {
    override fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            // Reading paddingState.value during composition makes this content recompose whenever
            // the arrangement changes.
            val arrangement = paddingState.value
            val dimensionsLocal = AppTheme.dimensionsLocal
            // Each dimension getter is preceded by a read of the dimensions composition local.
            composer.consume(dimensionsLocal)
            val largeSpacing = Dimensions.getLargeSpacing(composer)
            composer.consume(dimensionsLocal)
            val hugeSpacing = Dimensions.getHugeSpacing(composer)
            composer.consume(dimensionsLocal)
            val startPadding = Dimensions.getCornerRadius(composer)
            composer.consume(dimensionsLocal)
            val endPadding = Dimensions.getCornerRadius(composer)
            // Corner radius is passed as the first and third values, with large spacing second and
            // huge spacing fourth.
            val contentPadding = TextFieldPadding(startPadding, largeSpacing, endPadding, hugeSpacing)
            composer.startReplaceGroup(114466583)
            // The non-short-circuit or makes all three change checks run on every composition, so
            // each one records its current value even when an earlier check already reported a
            // change.
            val invalid = (
                    composer.changedInstance(connectionState) or composer.changedInstance(overviewViewModel)
                    ) or composer.changed(isLoadingState)

            var content: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on the first composition, so the
            // content is created then as well.
            if (invalid || content === Composer.Empty) {
                content = WifiOverviewLazyContent(connectionState, overviewViewModel, isLoadingState)
                composer.updateRememberedValue(content)
            }
            val lazyContent = content as WifiOverviewLazyContent

            composer.endReplaceGroup()
            LazyColumn(
                modifier = fillMaxSize,
                contentPadding = contentPadding,
                verticalArrangement = arrangement,
                content = lazyContent
            )
        }
    }
}
