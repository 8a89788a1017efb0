/*
 * Builds the Compose screen shown when a device installation finishes. CompletionScreen registers
 * system back handling and places a top bar, two bottom action chips and a scrollable body holding
 * a background image card and a headline. Its body animates between PowerSummary when the content
 * state is Loaded and LoadingIndicator otherwise. PowerSummary scales the current and installed
 * peak power into a readable unit and number format, and passes the raw values to a gauge.
 */
package de.telnevio.installer.features.device_installation_universe.screen.completion

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.donut.Chip
import app.donut.ThemedText as AppText
import components.PowerGauge
import components.PowerValueLabel
import completion.CompletionUiState
import container.ScreenContainer
import container.ScreenTopBar
import de.telnevio.installer.R
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.abs
import app.ui.theme.LocalButtonStyles as LocalAppButtonStyles
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions as LocalAppDimensions
import app.ui.theme.LocalAppTypography

/**
 * Shared sizes for this screen. boxSize is both the gauge diameter and the loading box height, so
 * swapping the two keeps the body about the same height; lineSpacing is used as the gauge stroke
 * width, not as text spacing.
 */
val smallGap = 8.dp
val tinySpacing = 4.dp
val iconSize = 42.dp
val boxSize = 80.dp
val lineSpacing = 10.dp

@Composable
fun CompletionBackground() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(tinySpacing),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = smallGap),
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.completion_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun PowerSummary(
    uiState: CompletionContentState.Loaded,
) {
    // Current power: switch to kW from 10 kW on; a NaN value is shown as "/".
    val currentPower = uiState.powerWidget.currentPower
    val currentFormat: NumberFormat
    val currentUnit: String
    val currentDivisor: Double
    // The comparison uses the absolute value, so negative readings scale the same way. For
    // example, -12000.0 becomes -12.0 kW, while 9999.0 stays as 9999 W.
    if (abs(currentPower) >= 10000.0) {
        currentFormat = DecimalFormat("#0.0")
        currentUnit = "kW"
        currentDivisor = 1000.0
    } else {
        currentFormat = DecimalFormat("#0")
        currentUnit = "W"
        currentDivisor = 1.0
    }
    // NaN divided by any divisor is still NaN, so the check below can run after scaling.
    // DecimalFormat takes its separators from the default locale, so 12.3 may be shown as 12,3.
    val scaledCurrent = currentPower / currentDivisor
    val (totalPower, totalPowerUnit) = if (scaledCurrent.isNaN()) {
        "/" to currentUnit
    } else {
        currentFormat.format(scaledCurrent) to currentUnit
    }

    // Installed peak power: switch to kWp, MWp or GWp from ten times the unit on.
    val grid = uiState.powerWidget
    val peakPower = grid.installedPeakPower
    val peakAbs = abs(peakPower)
    val peakFormat: NumberFormat
    val peakUnit: String
    val peakDivisor: Double
    // The branches are checked from largest to smallest, so each value gets the biggest unit it
    // reaches ten of. For example, 25,000,000 Wp passes 1E07 and is shown as 25.000 MWp, and
    // 15,000 Wp is shown as 15.00 kWp.
    if (peakAbs >= 1E10) {
        peakFormat = DecimalFormat("#0.000")
        peakUnit = "GWp"
        peakDivisor = 1E09
    } else if (peakAbs >= 1E07) {
        peakFormat = DecimalFormat("#0.000")
        peakUnit = "MWp"
        peakDivisor = 1E06
    } else if (peakAbs >= 10000.0) {
        peakFormat = DecimalFormat("#0.00")
        peakUnit = "kWp"
        peakDivisor = 1000.0
    } else {
        peakFormat = DecimalFormat("#0")
        peakDivisor = 1.0
        peakUnit = "Wp"
    }
    val scaledPeak = peakPower / peakDivisor
    val (installedPower, installedPowerUnit) = if (scaledPeak.isNaN()) {
        "/" to peakUnit
    } else {
        peakFormat.format(scaledPeak) to peakUnit
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalAppDimensions.current.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The gauge receives the unscaled watt values, so its fill ratio is currentPower over
        // installedPeakPower. Only the label inside it uses the scaled text and unit.
        PowerGauge(
            value = grid.currentPower,
            maxValue = grid.installedPeakPower,
            size = boxSize,
            strokeWidth = lineSpacing,
        ) {
            PowerValueLabel(
                value = totalPower,
                unit = totalPowerUnit,
            )
        }

        Column {
            AppText(
                stringResource(R.string.dashboard_installed_capacity),
                LocalAppTypography.current.label,
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
            )

            // The scaled number and its unit are inserted as the two arguments of a format string
            // resource, so their order and spacing come from the localized string.
            AppText(
                stringResource(
                    R.string.number_with_unit_parameter,
                    installedPower,
                    installedPowerUnit
                ),
                LocalAppTypography.current.body,
                Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimensions.current.spacingSmall),
                color = LocalAppColors.current.textSecondary,
            )
        }
    }
}

@Composable
fun LoadingIndicator() {
    // The fixed height of boxSize matches the gauge, which limits how much the layout jumps when
    // the loaded content replaces this spinner.
    Box(
        modifier = Modifier
            .padding(top = LocalAppDimensions.current.spacingLarge)
            .fillMaxWidth()
            .height(boxSize),
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(LocalAppDimensions.current.spacingExtraLarge)
                .align(Alignment.Center),
            color = LocalAppColors.current.accent,
        )
    }
}

@Composable
fun CompletionScreen(
    state: CompletionUiState,
    onBackClick: () -> Unit,
    onDashboardClick: () -> Unit,
    onFinishClick: () -> Unit,
) {
    // System back always calls onBackClick, whatever canNavigateBack says. Only the top bar's
    // navigation button is hidden when canNavigateBack is false.
    BackHandler(onBack = onBackClick)

    ScreenContainer(
        topBar = {
            ScreenTopBar(
                title = stringResource(R.string.management),
                onNavigationClick = if (state.canNavigateBack) onBackClick else null,
                onActionClick = null,
            )
        },
        bottomBar = {
            Column {
                // The dashboard chip is disabled only while the content is Loading. The main menu
                // chip below has no enabled argument and stays usable in every state.
                Chip(
                    LocalAppButtonStyles.current.primary(),
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.completion_dashboard),
                    enabled = state.content !is CompletionContentState.Loading,
                    onClick = onDashboardClick,
                )
                Chip(
                    LocalAppButtonStyles.current.secondary(),
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.connection_overview_back_to_main_menu),
                    onClick = onFinishClick,
                )
            }
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = LocalAppDimensions.current.screenPadding,
                    top = LocalAppDimensions.current.spacingLarge,
                    end = LocalAppDimensions.current.screenPadding,
                    bottom = LocalAppDimensions.current.spacingExtraLarge
                ),
        ) {
            CompletionBackground()

            AppText(
                stringResource(R.string.dashboard_completion),
                LocalAppTypography.current.headline,
                Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimensions.current.spacingLarge),
                color = LocalAppColors.current.textPrimary,
            )

            // Keying on the content's class means the transition runs only when the state type
            // changes, such as from Loading to Loaded. New values inside an existing Loaded state
            // update in place without animating. Any content that is not Loaded, not just Loading,
            // falls to the spinner.
            AnimatedContent(
                targetState = state.content,
                label = "Universe-Completion-Content",
                contentKey = { it::class },
            ) { content ->
                when (content) {
                    is CompletionContentState.Loaded -> PowerSummary(
                        uiState = content
                    )
                    else -> LoadingIndicator()
                }
            }
        }
    }
}
