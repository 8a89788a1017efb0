/*
 * Renders the plant power settings screen as a composable function object. It draws a scrolling,
 * padded column with the title and description, then a spacer, then either a loading indicator or
 * the data content, depending on uiState.contentState. The loadingState controller goes into a
 * remembered ActivePowerPlantPowerSetLoadingAction, which the data content receives as its
 * onSetLoading callback. Start and end padding use the corner radius dimension, top padding uses
 * the large spacing, and bottom padding uses the border width.
 */
package app.ui.activepower2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.LocalDimensions
import app.powerplant.settings.ActivePowerPlantPowerSettingsContentState
import app.powerplant.settings.ActivePowerPlantPowerSettingsUiState
import installer.ui.LoadingContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerDataContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerTitleAndDescription

private class ActivePowerPlantPowerScreenContent(
    private val uiState: ActivePowerPlantPowerSettingsUiState,
    private val viewModelHolder: ActivePowerPlantPowerSettingsActions,
    private val loadingState: BottomSheetController,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ScreenContainerScope,
        p2: Composer,
        p3: Int
    ) {
        // Example: p3 = 16 gives 16 and 17 = 16, so the body is skipped if the composer allows
        // skipping. With p3 = 0 or 17 the result is not 16, so the content always renders.
        if (p3 and 17 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Remembered so the scroll position survives recomposition.
            val verticalScrollState = rememberScrollState()
            Column(
                modifier = Modifier.fillMaxSize().
                then(
                    Modifier.verticalScroll(verticalScrollState)
                ).then(
                    Modifier.padding(
                        start = LocalDimensions.current.getCornerRadius(p2),
                        top = LocalDimensions.current.getLargeSpacing(p2),
                        end = LocalDimensions.current.getCornerRadius(p2),
                        bottom = LocalDimensions.current.getBorderWidth(p2)))
                , horizontalAlignment = Alignment.Start) {

                ActivePowerPlantPowerTitleAndDescription(
                    null,
                    p2, 0
                )
                Spacer(
                    modifier = Modifier.height(
                        height = LocalDimensions.current.getLargeSpacing(p2)
                    ),
                    p2, 0
                )
                // Read once into t so every when branch smart-casts the same value.
                val t = uiState.contentState
                when (t) {
                    is ActivePowerPlantPowerSettingsContentState.InitLoadingState -> {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between states replaces the previous branch's content.
                        p2.startReplaceGroup(-797243050)
                        LoadingContent(
                            p2, 6
                        )
                        p2.endReplaceGroup()
                    }
                    is ActivePowerPlantPowerSettingsContentState.ContentDataState -> {
                        p2.startReplaceGroup(-797239801)
                        p2.startReplaceGroup(-797233469)
                        // Keyed on loadingState, so a new action object is built only when a
                        // different controller is passed.
                        val tmp0_onSetLoading = remember(
                            loadingState
                        ) { ActivePowerPlantPowerSetLoadingAction(loadingState) }
                        p2.endReplaceGroup()
                        ActivePowerPlantPowerDataContent(
                            data = t,
                            fragment = viewModelHolder,
                            onSetLoading = tmp0_onSetLoading,
                            modifier = null,
                            p2,
                            changed = 0
                        )
                        p2.endReplaceGroup()
                    }
                    else -> {
                        // Any content state other than initial loading or data ends composition by
                        // throwing the exception that invalidState returns.
                        throw invalidState(-797246107, p2)
                    }
                }
            }
        }
    }
}
