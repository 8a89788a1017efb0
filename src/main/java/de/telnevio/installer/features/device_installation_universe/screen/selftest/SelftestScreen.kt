/*
 * Renders the self-test screen in Jetpack Compose. The screen has a scaffold with a top bar, a
 * main-menu bottom bar, an interaction card and an optional bottom sheet. SelftestScreen takes a
 * SelftestScreenUiState and splits it into two parts: sheetState drives the sheet and contentState
 * drives the card. User actions go to two callback interfaces, one for the screen content and one
 * for the sheet. For each card slot (action button, subtitle, hint, illustration), a `when` over
 * SelftestUiState lists the variants explicitly, so a new variant has to be added to each of them.
 * The result timestamp is formatted using the device's 24-hour setting and default time zone.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.donut.Chip
import app.donut.ThemedText as SmaText
import app.norvevex.NorveVexFromState
import app.norvevex.resolveStateTexts
import app.ui.theme.AppTheme
import ui.progress.ClickableProgressIndicator
import installer.ui.ActionChipIcon
import installer.ui.GradientBoxesBottomSheet
import installer.ui.InteractionCard
import installer.ui.StatusIconText
import installer.ui.StatusIconType
import installer.ui.TopAppBar
import selftest.state.SelftestScreenUiState
import selftest.state.SelftestUiState

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Back and close presses are forwarded as method references, so the app bar calls straight into
 * the screen callbacks.
 */
@Composable
fun SelftestTopBar(clickListener: SelftestScreenCallbacks) {
    TopAppBar(
        title = stringResource(id = R.string.selftest_page_title),
        onBackClick = clickListener::onBackClick,
        onCloseClick = clickListener::onCloseClick
    )
}

@Composable
fun SelftestBottomBar(clickListener: SelftestScreenCallbacks) {
    // The Column holds a single full-width secondary chip that sends the user to the main menu.
    Column {
        Chip(
            onClick = clickListener::onMainMenuClick,
            buttonStyle = AppTheme.buttonStylesLocal.current.chipSecondaryNoIcon(),
            label = stringResource(id = R.string.button_main_menu),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Only the Content subtype of a visible sheet draws anything; any other Visible subtype falls
 * through to Unit and leaves the sheet empty.
 */
@Composable
fun SelftestBottomSheet(
    state: SheetState.Visible,
    sheetClickListener: SelftestSheetClickListener,
) {
    when (state) {
        is SheetState.Visible.Content -> {
            // The texts resolved from the state are copied with four fields overridden: title,
            // description, primary and secondary labels. As a result, this sheet always shows the
            // scan-problem wording with retry and cancel labels. The rerun and cancel callbacks
            // are passed positionally.
            NorveVexFromState(
                state, sheetClickListener::onRerunTestClick, sheetClickListener::onCancelClick,
                texts = resolveStateTexts(state).copy(
                    titleResId = R.string.self_test_scan_problem_title,
                    descriptionResId = R.string.self_test_scan_problem_description,
                    actionPrimaryResId = R.string.selftest_status_error_retry,
                    actionSecondaryResId = R.string.cancel_default,
                )
            )
        }
        else -> Unit
    }
}

/**
 * Wires the scaffold slots to the two listeners. The content state feeds the card, and the sheet
 * state is handed to the scaffold, which passes it back into sheetContent.
 */
@Composable
fun SelftestScreen(
    uiState: SelftestScreenUiState, contentClickListener: SelftestScreenCallbacks, sheetClickListener: SelftestSheetClickListener
) {

    GradientBoxesBottomSheet(
        topBar = {
            SelftestTopBar(contentClickListener)
        },
        bottomBar = {
            SelftestBottomBar(contentClickListener)
        },
        bottomSheetState = uiState.sheetState,
        onHideSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState ->
            SelftestBottomSheet(
                sheetState, sheetClickListener
            )
        }
    ) {
        // The card is the scaffold's main content and is recomposed whenever contentState changes.
        SelftestCard(uiState.contentState, contentClickListener)
    }

    // The progress indicator is emitted after the scaffold and only while contentState is the
    // Loading object. It goes away as soon as the state moves on.
    if (uiState.contentState is SelftestUiState.SelftestUiStateLoading) {
        ClickableProgressIndicator()
    }
}

@Composable
fun SelftestCard(
    contentUiState: SelftestUiState,
    contentClickListener: SelftestScreenCallbacks
) {
    InteractionCard(
        title = stringResource(id = R.string.selftest_chip_title),
        actionButtonContent = {
            when (contentUiState) {
                // Loading, Idle and Running all show the start chip. It is disabled only for
                // Running, so a start tap is still accepted while Loading or Idle.
                SelftestUiState.SelftestUiStateLoading, SelftestUiState.SelftestUiStateIdle,
                is SelftestUiState.SelftestUiStateRunning -> {
                    Chip(
                        onClick = contentClickListener::onStartSelftestClick,
                        buttonStyle = AppTheme.buttonStylesLocal.current.chipPrimary(),
                        label = stringResource(id = R.string.selftest_chip_start),
                        modifier = Modifier.fillMaxWidth(),
                        isEnabled = contentUiState !is SelftestUiState.SelftestUiStateRunning
                    )
                }

                // The error state replaces the start chip with a refresh-icon retry action that
                // calls onRepeatTestClick instead of onStartSelftestClick.
                SelftestUiState.SelftestUiStateError -> {
                    ActionChipIcon(
                        label = stringResource(id = R.string.selftest_status_error_retry),
                        painter = AppTheme.iconsLocal.current.IconRefresh,
                        onClick = contentClickListener::onRepeatTestClick
                    )
                }

                is SelftestUiState.SelftestUiStateResult -> {
                    // The download action appears for every Result subtype. It is disabled for
                    // Result.Loading and enabled for Success and Failure.
                    ActionChipIcon(
                        label = stringResource(id = R.string.selftest_status_result_download_report),
                        painter = AppTheme.iconsLocal.current.IconDownload,
                        isEnabled = contentUiState !is SelftestUiState.SelftestUiStateResult.Loading,
                        onClick = contentClickListener::onDownloadPdfClick
                    )
                }
            }
        },
        // Timestamp and hint are only shown once a result exists
        subtitleContent = when (contentUiState) {
            // A null slot gives the card no subtitle content for these states.
            SelftestUiState.SelftestUiStateLoading, SelftestUiState.SelftestUiStateError,
            SelftestUiState.SelftestUiStateIdle, is SelftestUiState.SelftestUiStateRunning -> null

            is SelftestUiState.SelftestUiStateResult -> (@Composable {
                // Only a Result instance reaches ContentTimestamp from here, which matches the
                // guard inside that function.
                ContentTimestamp(
                    state = contentUiState,
                    modifier = Modifier.wrapContentWidth(align = Alignment.CenterHorizontally).fillMaxWidth()
                )
            })
        },
        hintContent = when (contentUiState) {
            SelftestUiState.SelftestUiStateLoading, SelftestUiState.SelftestUiStateError,
            SelftestUiState.SelftestUiStateIdle, is SelftestUiState.SelftestUiStateRunning -> null

            is SelftestUiState.SelftestUiStateResult -> (@Composable {
                // The hint shares the subtitle's centered, full-width modifier so both line up
                // under the title.
                ContentHint(modifier = Modifier.wrapContentWidth(align = Alignment.CenterHorizontally).fillMaxWidth())
            })
        },
        illustrationContent = {
            ContentIllustration(
                contentUiState = contentUiState,
                modifier = Modifier.wrapContentWidth(align = Alignment.CenterHorizontally).fillMaxWidth()
            )
        }
    )
}

/**
 * Maps each content state to a status text and icon. Only Failure, Success and Error pass explicit
 * semantic colors; the other states use the component defaults.
 */
@Composable
fun ContentIllustration(
    contentUiState: SelftestUiState,
    modifier: Modifier
) {
    when (contentUiState) {
        // Loading and Idle share the "no result" text and edit icon. Color.Unspecified is passed
        // rather than a theme color.
        SelftestUiState.SelftestUiStateLoading, SelftestUiState.SelftestUiStateIdle -> {
            StatusIconText(
                statusText = stringResource(id = R.string.selftest_selftest_status_none),
                statusIcon = StatusIconType.Icon(
                    painter = AppTheme.iconsLocal.current.IconEdit,
                    iconColor = Color.Unspecified
                ),
                modifier = modifier
            )
        }

        is SelftestUiState.SelftestUiStateRunning -> {
            // The running progress value goes straight into the indicator, so its range is
            // whatever SelftestUiStateRunning carries.
            StatusIconText(
                statusText = stringResource(id = R.string.selftest_selftest_status_running),
                statusIcon = StatusIconType.ProgressIndicator(progress = contentUiState.progress),
                modifier = modifier
            )
        }

        is SelftestUiState.SelftestUiStateResult -> {
            // This nested `when` chooses among the three Result subtypes; each one gets its own
            // text and indicator.
            when (contentUiState) {
                is SelftestUiState.SelftestUiStateResult.Failure -> {
                    // Failure colors both the icon and the resource with the error surface color.
                    // Success, below, uses accentColor instead.
                    StatusIconText(
                        statusText = stringResource(id = R.string.selftest_selftest_status_result_failure),
                        statusIcon = StatusIconType.Icon(
                            painter = AppTheme.iconsLocal.current.IconDelete,
                            iconColor = AppTheme.lightColorsLocal.current.semantic_surface_error
                        ),
                        modifier = modifier,
                        resourceColor = AppTheme.lightColorsLocal.current.semantic_surface_error
                    )
                }

                is SelftestUiState.SelftestUiStateResult.Loading -> {
                    // While a result is loading, an indeterminate loading indicator replaces the
                    // icon.
                    StatusIconText(
                        statusText = stringResource(id = R.string.selftest_selftest_status_result_loading),
                        statusIcon = StatusIconType.LoadingIndicator,
                        modifier = modifier
                    )
                }

                is SelftestUiState.SelftestUiStateResult.Success -> {
                    StatusIconText(
                        statusText = stringResource(id = R.string.selftest_selftest_status_result),
                        statusIcon = StatusIconType.Icon(
                            painter = AppTheme.iconsLocal.current.IconArrowBack,
                            iconColor = AppTheme.lightColorsLocal.current.semantic_text_green
                        ),
                        modifier = modifier,
                        accentColor = AppTheme.lightColorsLocal.current.semantic_surface_success
                    )
                }
            }
        }

        // Error uses the same icon and error coloring as Failure but a different status text.
        SelftestUiState.SelftestUiStateError -> {
            StatusIconText(
                statusText = stringResource(id = R.string.selftest_selftest_status_error),
                statusIcon = StatusIconType.Icon(
                    painter = AppTheme.iconsLocal.current.IconDelete,
                    iconColor = AppTheme.lightColorsLocal.current.semantic_surface_error
                ),
                modifier = modifier,
                resourceColor = AppTheme.lightColorsLocal.current.semantic_surface_error
            )
        }
    }
}

/**
 * Draws the last-run line only for a Result that has a time. For a Result with a null time,
 * nothing is drawn.
 */
@Composable
private fun ContentTimestamp(
    state: SelftestUiState,
    modifier: Modifier
) {
    // The cast below depends on this guard naming every non-Result variant. Any other state would
    // reach the cast.
    if (state == SelftestUiState.SelftestUiStateLoading || state == SelftestUiState.SelftestUiStateError
        || state == SelftestUiState.SelftestUiStateIdle || state is SelftestUiState.SelftestUiStateRunning
    ) {
        return
    }

    (state as SelftestUiState.SelftestUiStateResult).time?.let {
        // The context is read here because LocalContext.current is composable and cannot be read
        // inside remember's calculation lambda.
        val context = LocalContext.current
        // Recomputed only when the time value changes. The 24-hour choice and zone in effect at
        // that moment stay cached with it.
        val formattedTime = remember(it) {
            // The date part is always dd.MM.yyyy. The time part is "HH:mm" (for example 14:07)
            // when the device uses 24-hour format, and "hh:mm a" (for example 02:07 PM) otherwise.
            // withZone lets a zone-less temporal such as an Instant be rendered in the system
            // default zone.
            DateTimeFormatter.ofPattern(
                "dd.MM.yyyy, ${
                    if (DateFormat.is24HourFormat(context)) {
                        "HH:mm"
                    } else {
                        "hh:mm a"
                    }
                }"
            ).withZone(ZoneId.systemDefault()).format(it)
        }

        // The formatted string is passed as the format argument of the last-run resource and shown
        // centered in the brand color.
        SmaText(
            text = stringResource(id = R.string.selftest_chip_state_last_run, formattedTime),
            style = AppTheme.typographyLocal.current.styleBodySecondary,
            modifier = modifier,
            color = AppTheme.lightColorsLocal.current.semantic_background_brand, textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ContentHint(modifier: Modifier) {
    // Static caption text in the primary caption style; it takes no state.
    SmaText(
        text = stringResource(id = R.string.selftest_chip_hint),
        style = AppTheme.typographyLocal.current.styleCaptionPrimary,
        modifier = modifier
    )
}
