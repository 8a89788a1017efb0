/*
 * Renders the location assistance step of the installation flow as a Compose screen driven
 * entirely by an AssistanceState value. The state decides whether the bottom bar with continue and
 * skip buttons exists, whether the body shows a loading placeholder or the location badge with
 * headline and description, and whether a progress indicator is added. The screen holds no state
 * of its own and passes every user action straight to the caller's callbacks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.assistance

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import components.Button as AppButton
import components.Icon
import components.Text
import de.telnevio.installer.R
import ui.progress.ClickableProgressIndicator
import screen.InstallScreenTopAppBar
import installer.ui.LoadingContent
import screen.ScreenContainer
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import app.ui.theme.LocalTypography

/**
 * Shows location assistance.
 *
 * @param onBackClick the back button click callback
 * @param onCloseClick the close button click callback
 * @param onContinueClick the continue button click callback
 * @param state the assistance state
 * @param onSkipClick the skip button click callback
 */
@Suppress("LongMethod")
@Composable
public fun LocationAssistanceScreen(
    state: AssistanceState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // The top bar is built for every state, so back and close stay reachable while content is
    // still loading.
    ScreenContainer(
        topBar = {
            InstallScreenTopAppBar(
                modifier = Modifier.testTag("location_assistance.top_app_bar"),
                title = stringResource(R.string.installation_installationAssistant_locationAssistance_topBarTitle),
                onBackClicked = onBackClick,
                onCloseClicked = onCloseClick,
            )
        },
        // The action buttons are only shown once the assistance content is available.
        bottomBar =
            when (state) {
                is AssistanceState.Assistance -> {
                    {
                        // This lambda is only built for the Assistance state. For any other state
                        // bottomBar receives null, so no buttons appear during initial loading.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.mediumPadding),
                        ) {
                            // Nothing here disables continue while isSetLoading is true. The only
                            // loading feedback for that case is the indicator composed at the end
                            // of the function.
                            AppButton(
                                style = LocalButtonStyles.current.primary,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .testTag("location_assistance.continue_button"),
                                text = stringResource(R.string.global_action_continue),
                                onClick = onContinueClick,
                            )

                            // Skip uses the secondary style and sits below continue, with the gap
                            // set by the Column's mediumPadding arrangement.
                            AppButton(
                                style = LocalButtonStyles.current.secondary,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .testTag("location_assistance.skip_button"),
                                text = stringResource(R.string.global_action_skip),
                                onClick = onSkipClick,
                            )
                        }
                    }
                }

                else -> null
            },
    ) {
        // Both body states share the same horizontal mediumPadding.
        Column(
            modifier = Modifier.padding(horizontal = LocalDimensions.current.mediumPadding),
        ) {
            when (state) {
                // InitLoading is matched by equality against its single INSTANCE rather than with
                // an is check. A state that matches neither branch renders an empty body.
                AssistanceState.InitLoading.INSTANCE -> {
                    LoadingContent()
                }

                is AssistanceState.Assistance -> {
                    // Badge, headline and description are stacked top to bottom in that order.
                    LocationIndicator()
                    Text(
                        modifier =
                            Modifier
                                .padding(top = LocalDimensions.current.mediumSpacing)
                                .testTag("location_assistance.headline_text"),
                        text = stringResource(R.string.installation_installationAssistant_locationAssistance_title),
                        style = LocalTypography.current.titlePrimary,
                    )
                    // The description uses largePadding rather than mediumSpacing, so its gap
                    // above differs from the headline's.
                    Text(
                        modifier =
                            Modifier
                                .padding(top = LocalDimensions.current.largePadding)
                                .testTag("location_assistance.description_text"),
                        text = stringResource(R.string.installation_installationAssistant_locationAssistance_description),
                        style = LocalTypography.current.bodyPrimary,
                    )
                }
            }
        }
    }

    // Only the Assistance state can report isSetLoading. During InitLoading, the body's
    // LoadingContent is the only feedback. The indicator is emitted after ScreenContainer rather
    // than inside one of its slots.
    if (state is AssistanceState.Assistance && state.isSetLoading) {
        ClickableProgressIndicator()
    }
}

/**
 * Draws a circular outlined badge with a centred location icon, shown once above the headline.
 */
@Composable
private fun LocationIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain. Its settings apply before this padding, the
    // fixed maxSpacing size and the circular border.
    Box(
        modifier =
            modifier
                .padding(top = LocalDimensions.current.mediumSpacing)
                .size(LocalDimensions.current.maxSpacing)
                .border(
                    width = LocalDimensions.current.borderWidth,
                    color = LocalColors.current.border,
                    shape = CircleShape,
                )
                .testTag("location_assistance.location_indicator_container"),
        contentAlignment = Alignment.Center,
    ) {
        // The icon size reuses a text size's raw number as dp. For example, a largeTextSize of
        // 24.sp gives a 24.dp icon regardless of font scale. A null contentDescription marks the
        // icon as decorative for accessibility services.
        Icon(
            modifier =
                Modifier
                    .size(LocalDimensions.current.largeTextSize.value.dp)
                    .testTag("location_assistance.location_indicator_icon"),
            painter = LocalIcons.current.location,
            contentDescription = null,
        )
    }
}
