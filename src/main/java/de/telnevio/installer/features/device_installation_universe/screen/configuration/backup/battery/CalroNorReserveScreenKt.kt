/*
 * Draws the battery backup reserve screen from one CalroNorReserveUiState and sends user input to
 * two listener objects: CalroNorReserveActions for the screen itself and
 * CalroNorReserveRetryActions for the error sheet. CalroNorReserveScreen wraps everything in a
 * ScreenContainer that holds the top bar, an optional bottom button, an optional retry sheet and
 * the scrolling content. The content state picks what appears: nothing, a loading view, or the
 * reserve slider with its texts. The slider keeps no value of its own. Each drag goes out through
 * seek, and the thumb only moves when a new reserveInPercent arrives in a later state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import app.donut.ThemedText as AppText
import components.Chip
import ui.progress.ClickableProgressIndicator
import app.ui.slider.Slider
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import app.ui.formatEnergy
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import configsheet.RetrySheet
import de.telnevio.installer.R
import installer.ui.LoadingContent
import installer.ui.TopAppBar
import screencontainer.ScreenContainer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveRetryActions
import backup.battery.reserve.CalroNorReserveUiState
import backup.battery.reserve.ContentState
import kotlin.math.roundToInt

@Composable
fun CalroNorReserveScreen(
    uiState: CalroNorReserveUiState,
    contentClickListener: CalroNorReserveActions,
    sheetClickListener: CalroNorReserveRetryActions
) {
    // Always enabled, so the system back gesture never leaves on its own. It calls play, the same
    // handler the top bar's navigation icon uses at 204.
    BackHandler(enabled = true, onBack = { contentClickListener.play() })
    // The continue button is given only in the Data state, so Empty and InitLoading show no bottom
    // button. Hiding the sheet calls halt.
    ScreenContainer(
        headerContent = { CalroNorReserveTopBar(contentClickListener) },
        contentScreen = when (uiState.contentState) {
            is ContentState.Empty, is ContentState.InitLoading -> { {} }
            is ContentState.Data -> { { CalroNorReserveBottomBar(contentClickListener) } }
        },
        sheetState = uiState.sheetState,
        onHideSheet = sheetClickListener::halt,
        sheetContent = { sheetContent -> (sheetContent as? SheetState.Error)?.let { CalroNorReserveBottomSheetContent(it, sheetClickListener) } }
    ) {
        CalroNorReserveContent(uiState, contentClickListener)
    }
    // The safe cast makes this false for Empty and InitLoading. The progress indicator appears
    // only while Data reports isSetLoading.
    if ((uiState.contentState as? ContentState.Data)?.isSetLoading == true) {
        ClickableProgressIndicator()
    }
}

@Composable
internal fun CalroNorReserveContent(
    uiState: CalroNorReserveUiState,
    contentClickListener: CalroNorReserveActions,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalDimensions.current.cornerRadius,
                end = LocalDimensions.current.cornerRadius
            )
    ) {
        AppText(
            text = stringResource(R.string.battery_storage_backup_headline),
            style = LocalTextStyles.current.styleCaptionPrimary,
            modifier = Modifier.padding(top = LocalDimensions.current.mediumSpacing)
                .fillMaxWidth()
                .testTag(tag = "battery_backup_reserve.title_text")
        )
        AppText(
            text = stringResource(R.string.battery_storage_backup_description),
            style = LocalTextStyles.current.styleBodyPrimary,
            modifier = Modifier
                .padding(
                    top = LocalDimensions.current.cornerRadius,
                    bottom = LocalDimensions.current.mediumSpacing
                )
                .fillMaxWidth()
                .testTag(tag = "battery_backup_reserve.description_text")
        )
        // Empty shows only the headline and description. InitLoading adds a loading view below
        // them, and Data adds the slider.
        when (uiState.contentState) {
            is ContentState.Empty -> {
            }
            is ContentState.InitLoading -> {
                LoadingContent()
            }
            is ContentState.Data -> {
                // Matches the branch just taken, so this cast holds inside the Data case.
                val data = uiState.contentState as ContentState.Data
                // A null reserveInWh is passed on as is, and the slider's text then shows "--" in
                // place of an energy value.
                CalroNorReserveSlider(
                    data.reserveInWh,
                    data.reserveInPercent.toDouble(),
                    contentClickListener::seek
                )
            }
        }
    }
}

@Composable
internal fun CalroNorReserveBottomSheetContent(
    sheetState: SheetState.Error,
    sheetClickListener: CalroNorReserveRetryActions
) {
    // GetReserveFailed retries through start and SetReserveFailed through reset. Both cancel
    // through halt. Any other Error subtype draws nothing.
    when (sheetState) {
        is SheetState.Error.GetReserveFailed -> {
            RetrySheet(
                sheetState = sheetState,
                onRetryAction = sheetClickListener::start,
                onCancelAction = sheetClickListener::halt,
                modifier = Modifier.testTag(tag = "backup_battery_reserve.get_backup_reserve_failed")
            )
        }
        is SheetState.Error.SetReserveFailed -> {
            RetrySheet(
                sheetState = sheetState,
                onRetryAction = sheetClickListener::reset,
                onCancelAction = sheetClickListener::halt,
                modifier = Modifier.testTag(tag = "backup_battery_reserve.set_backup_reserve_failed")
            )
        }
        else -> {}
    }
}

@Composable
internal fun CalroNorReserveSlider(
    initialKwhValue: Double?,
    initialValue: Double,
    onChange: (Double) -> Unit
) {
    // Keyed on the incoming value so the slider follows every new reserve from the state.
    val sliderStep = remember(initialValue) { mutableDoubleStateOf(initialValue) }
    // The title at 167 divides by endInclusive and multiplies by 100. With an upper bound of 100
    // the shown percent equals the slider value, so a value of 42 shows "42%". Changing this bound
    // changes that text.
    val valueRange = 3f..100f
    // Rounds to a whole number for the save description, so 42.6 becomes 43.
    val reserveValueText = stringResource(
        R.string.battery_storage_backup_reserve_value,
        sliderStep.doubleValue.roundToInt()
    )
    // The energy text (Wh, kWh or MWh by size) is rebuilt only when the incoming energy value changes. A null value shows "--"
    // instead of a number.
    val kWhValue = remember(initialKwhValue) {
        mutableStateOf(
            if (initialKwhValue != null) {
                // formatEnergy's result is destructured into a value and a unit, then joined with
                // one space.
                formatEnergy(initialKwhValue).let { (value, unit) -> "$value $unit" }
            } else "--"
        )
    }
    Column(modifier = Modifier) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.smallSpacing)
        ) {
            // "%.0f" drops the decimals, so a value of 42.6 is shown as "43%".
            AppText(
                text = String.format("%.0f", sliderStep.doubleValue / valueRange.endInclusive * 100) + "%",
                style = LocalTextStyles.current.styleCaptionPrimary,
                modifier = Modifier.testTag(tag = "battery_backup_reserve.slider.title")
            )
            // onValueChange does not write sliderStep. The thumb stays where it is until the
            // caller's state sends back a new initialValue, and the remember key at 147 then
            // resets it.
            Slider(
                value = sliderStep.doubleValue.toFloat(),
                onValueChange = { onChange(it.toDouble()) },
                modifier = Modifier.padding(top = LocalDimensions.current.mediumSpacing)
                    .testTag(tag = "battery_backup_reserve.slider"),
                valueRange = valueRange,
            )
        }
    }
    // Sits outside the slider's inner Column, so it is placed by whatever layout calls this
    // composable, below the slider. It joins the rounded percent text and the energy text into one
    // sentence.
    AppText(
        text = stringResource(
            R.string.battery_storage_backup_save_description,
            reserveValueText,
            kWhValue.value
        ),
        style = LocalTextStyles.current.styleBodySecondary
            .copy(color = LocalAppColors.current.textSecondary),
        modifier = Modifier
            .padding(
                top = LocalDimensions.current.mediumSpacing,
                bottom = LocalDimensions.current.mediumSpacing
            )
            .testTag(tag = "battery_backup_reserve.slider_save_description_text"),
        color = LocalAppColors.current.textSecondary
    )
}

@Composable
internal fun CalroNorReserveTopBar(
    contentClickListener: CalroNorReserveActions,
    modifier: Modifier = Modifier
) {
    // The navigation icon calls play and the action icon calls pause.
    TopAppBar(
        modifier = modifier.testTag(tag = "battery_backup_reserve.top_app_bar"),
        onNavigationClick = contentClickListener::play,
        onActionClick = contentClickListener::pause,
        title = stringResource(R.string.battery_storage_backup_title)
    )
}

@Composable
internal fun CalroNorReserveBottomBar(
    contentClickListener: CalroNorReserveActions,
    modifier: Modifier = Modifier
) {
    // Fills the width of the bottom area. A tap calls stop.
    Chip(
        title = stringResource(R.string.battery_storage_backup_button),
        style = LocalButtonStyles.current.primary(),
        onClick = contentClickListener::stop,
        modifier = modifier.fillMaxWidth().testTag(tag = "battery_backup_reserve.continue_button")
    )
}
