/*
 * Draws the pre-connection guide from a GuideState and passes back and continue clicks to the
 * caller, holding no state of its own. The screen has a top bar with a back action, a scrollable
 * body listing three preparation steps, and a full-width continue chip at the bottom. Each step
 * row gets its completed and selected flags by comparing the state's selected step with that row's
 * step. The chip's title also depends on which step is selected.
 */
package guide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonStyleFactory as ButtonStyles
import app.donut.ThemedText as AppText
import components.Chip
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import guide.GuideState.StepSelected
import screen.ScreenContainer
import installer.ui.TopAppBar
import steps.StepItem
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions

/**
 * Stateless content; the caller owns the state and decides what back and continue do.
 */
@Composable
internal fun PreConnectionGuideContent(
    state: GuideState,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    // Loading is fixed to false, so the container always shows its content. The test tags on each
    // element serve as lookup keys for Compose UI tests.
    ScreenContainer(
        backgroundColor = LocalColors.current.background,
        isLoading = false,
        topAppBar = {
            TopAppBar(
                modifier = Modifier.testTag("guide.top_app_bar"),
                titleResId = 0,
                backgroundColor = LocalColors.current.background,
                onBackClick = onBackClick,
                actions = null,
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = AppTheme.dimensions.mediumPadding,
                        top = AppTheme.dimensions.mediumSpacing,
                        end = AppTheme.dimensions.mediumPadding,
                        bottom = AppTheme.dimensions.xLargeSpacing,
                    ),
            ) {
                // Only a StepSelected state renders the body; any other GuideState leaves the
                // scrollable column empty, while the top bar and the continue chip still appear.
                if (state is StepSelected) {
                    AppText(
                        modifier = Modifier.testTag("guide.main_title"),
                        text = stringResource(id = R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_title),
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.primary,
                    )

                    AppText(
                        modifier = Modifier
                            .padding(top = AppTheme.dimensions.mediumPadding)
                            .testTag("guide.main_description"),
                        text = stringResource(id = R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_text),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.primary,
                    )

                    // Heading above the three step rows, using the same medium spacing as the
                    // column's top padding.
                    AppText(
                        modifier = Modifier
                            .padding(top = AppTheme.dimensions.mediumSpacing)
                            .testTag("guide.steps_title"),
                        text = stringResource(id = R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_preparations),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.primary,
                    )

                    // A row counts as completed when the selected step compares greater than its
                    // own step, and as selected when it equals it. For example, with Second
                    // selected, this first row is completed, the second is selected and the third
                    // is neither.
                    StepItem(
                        modifier = Modifier.testTag("guide.steps_first_item"),
                        isCompleted = state.selectedStep > CommissioningStep.First,
                        isSelected = state.selectedStep == CommissioningStep.First,
                        icon = painterResource(id = R.drawable.sma_universe_connection_guide_step1),
                        text = stringResource(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_store),
                    )

                    StepItem(
                        modifier = Modifier.testTag("guide.steps_second_item"),
                        isCompleted = state.selectedStep > CommissioningStep.Second,
                        isSelected = state.selectedStep == CommissioningStep.Second,
                        icon = painterResource(id = R.drawable.sma_universe_connection_guide_step2),
                        text = stringResource(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_activation),
                    )

                    // This row can only show as completed for a step that compares greater than
                    // Third; with Third selected it shows only as selected.
                    StepItem(
                        modifier = Modifier.testTag("guide.steps_third_item"),
                        isCompleted = state.selectedStep > CommissioningStep.Third,
                        isSelected = state.selectedStep == CommissioningStep.Third,
                        icon = painterResource(id = R.drawable.sma_universe_connection_guide_step3),
                        text = stringResource(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_batteries),
                    )
                }
            }
        },
        bottomContent = {
            Chip(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("guide.continue_button"),
                style = ButtonStyles().defaultStyle().copy(
                    backgroundColorPressed = LocalColors.current.onPrimary.copy(alpha = 0.16f),
                    backgroundColor = LocalColors.current.primary,
                    paddingTop = LocalDimensions.current.extraSmallSpacing,
                ),
                title = if ((state as? StepSelected)?.selectedStep == CommissioningStep.First) {
                    // The install-device title appears only when the selected step is First. The
                    // safe cast sends any state that is not StepSelected to the continue title
                    // below.
                    stringResource(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_install_device)
                } else {
                    // Used for every other selected step and for states that are not StepSelected;
                    // either way the click goes to the same onContinueClick.
                    stringResource(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_continue)
                },
                onClick = onContinueClick,
            )
        },
    )
}
