/*
 * Holds one shared composable lambda that renders the device manager overview body for each
 * content state. ContentStateRenderer switches on the state's subtype and shows a loading
 * indicator, a full-size message or a full-size indicator text. Each branch sits in its own
 * replaceable group, so switching states replaces that group's content instead of reusing slots
 * from the previous branch.
 */
package app.devicemanager.overview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.LoadingIndicator
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.MessageText
import installer.ui.VerticalIndicator
import devicemanager.DeviceManagerContentState

/**
 * Composable lambda singletons for the device manager overview.
 */
object OverviewLambdas {

    /**
     * Created once, when OverviewLambdas is first accessed, so every caller shares this one
     * instance.
     */
    val content = composableLambdaInstance(-151403708, false, ContentStateRenderer)

    /**
     * Renders the overview body for the current content state.
     */
    object ContentStateRenderer : Function4<AnimatedContentScope, DeviceManagerContentState, Composer, Int, Unit> {
        // The AnimatedContentScope parameter, named targetState, is not read; only contentState
        // selects the branch.
        @Composable
        override fun invoke(
            targetState: AnimatedContentScope,
            contentState: DeviceManagerContentState,
            composer: Composer,
            changed: Int,
        ) {
            // Each branch opens and closes its own group around its content, and every
            // startReplaceableGroup must stay paired with endReplaceableGroup or the composer's
            // group nesting goes out of balance.
            when (contentState) {
                is DeviceManagerContentState.DeviceListContentState -> {
                    composer.startReplaceableGroup(1360276447)
                    LoadingIndicator()
                    composer.endReplaceableGroup()
                }

                is DeviceManagerContentState.DevicesEmpty -> {
                    composer.startReplaceableGroup(1360445831)
                    // DevicesEmpty and AllDevicesRemoved use the same full-size MessageText layout
                    // and differ only in the string shown.
                    val emptyText = stringResource(2132018264)
                    MessageText(emptyText, Modifier.fillMaxSize())
                    composer.endReplaceableGroup()
                }

                is DeviceManagerContentState.AllDevicesRemoved -> {
                    composer.startReplaceableGroup(1360830231)
                    val removedText = stringResource(2132018265)
                    MessageText(removedText, Modifier.fillMaxSize())
                    composer.endReplaceableGroup()
                }

                is DeviceManagerContentState.DeviceSearchFailed -> {
                    composer.startReplaceableGroup(1361292565)
                    val failedText = stringResource(2132018266)
                    // Search failure uses VerticalIndicator instead of MessageText, with the same
                    // full-size modifier.
                    VerticalIndicator(failedText, Modifier.fillMaxSize())
                    composer.endReplaceableGroup()
                }

                is DeviceManagerContentState.DevicesShown -> {
                    // DevicesShown emits an empty group, so this renderer draws nothing for that
                    // state.
                    composer.startReplaceableGroup(1845042388)
                    composer.endReplaceableGroup()
                }
            }
        }
    }

}
