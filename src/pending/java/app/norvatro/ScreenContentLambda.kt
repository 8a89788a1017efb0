/*
 * Builds the content lambda for a rule settings screen container. The lambda holds a full-size,
 * vertically scrolling column padded from the theme dimensions, with a header followed by content
 * chosen from the current content state. It captures the event handler and one UI state object, so
 * showing a different state object needs a new lambda from this factory.
 */
package app.norvatro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.ContentHeader
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsEventHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.LocationDropDown
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState
import installer.ui.LoadingContent
import scope.ScreenContainerScope
import app.ui.theme.LocalDimensions

/**
 * Padding is applied after verticalScroll, so it scrolls with the content. Start and end both use
 * the corner radius, the top uses the large spacing and the bottom uses the huge spacing.
 */
fun ScreenContentLambda(
    ruleSettings: PrisaTixRuleSettingsEventHandler,
    screenState: PrisaTixRuleSettingsUiState
): @Composable ScreenContainerScope.() -> Unit = {
    val scrollable = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    val dimensionsProvider = LocalDimensions.current
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = scrollable.padding(
            start = dimensionsProvider.cornerRadius,
            top = dimensionsProvider.largeSpacing,
            end = dimensionsProvider.cornerRadius,
            bottom = dimensionsProvider.hugeSpacing
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header is shown in every state, above the loading or data content.
        ContentHeader(null)
        val contentState = screenState.contentState
        // Only Empty and InitLoading are expected besides Data; any other state throws.
        if (contentState !is ContentState.Data) {
            // Empty and InitLoading are matched by equality with ==. Data is matched by type and
            // then passed to LocationDropDown as its smart-cast value.
            if (contentState == ContentState.Empty) {
                // Nothing is shown for an empty state.
            } else if (contentState == ContentState.InitLoading) {
                // During initial loading, LoadingContent takes the place of the location picker
                // below the header.
                LoadingContent()
            } else {
                throw NoWhenBranchMatchedException()
            }
        } else {
            // The location picker appears only once data has loaded.
            LocationDropDown(
                contentState,
                ruleSettings,
                null
            )
        }
    }
}
