/*
 * Renders the battery configuration screen from a BatteryScreenState supplied by the caller. The
 * screen only reads that state and reports navigation through two callbacks.
 * BatteryConfigurationScreen picks the tree item's children and the block drawn under the tree
 * from the same state variant, so the two when expressions must change together when a variant is
 * added or changed. For a data state, BatteryDetails turns the battery and its live measurement
 * into key-value rows and shows "-" for each missing value. The error and empty states both show
 * BatteryInfoNotification.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.battery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import battery.IllustrationComposables
import battery.UiBattery
import components.Chip
import app.donut.ThemedText as SmaText
import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.SmaTreeView
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItem
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState
import format.formatDecimal
import format.formatWithUnit
import app.ui.installer.BatteryPainter
import notification.showNotification
import text.asString
import app.ui.theme.AppTheme
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import installer.ui.KeyValueComposables
import installer.ui.KeyValueEntry
import installer.ui.LoadingContent
import app.deviceinfo.ScreenContainer
import installer.ui.TopAppBar

/**
 * title, subtitle, isSelected and icon are read from the state before its variant is checked, so
 * every variant must provide them. The when assigned to children has no else branch, so the
 * compiler makes it cover every variant.
 */
@Composable
fun BatteryConfigurationScreen(
    state: BatteryScreenState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The chip in the secondary bar calls the same onBackClick as the top bar's back action, so
    // tapping it has the same effect as going back.
    ScreenContainer(
        topBar = {
            TopAppBar(
                text = stringResource(R.string.battery_configuration_title),
                onBackClick = onBackClick,
                onCloseClick = onCloseClick
            )
        },
        secondaryTopBar = {
            Chip(
                style = LocalButtonStyles.current.primary(),
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.battery_configuration_connected).uppercase(),
                onClick = { onBackClick() }
            )
        }
    ) {
        // fillMaxSize comes before verticalScroll, so the scroll container takes the full
        // available height. The tree, the details and the notification all scroll together as one
        // column.
        Column(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.screenPadding,
                    end = AppTheme.dimensions.screenPadding
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            SmaText(
                text = stringResource(R.string.battery_configuration_headline),
                style = AppTheme.textStyles.headlineLarge,
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.mediumSpacing)
                    .fillMaxWidth()
            )

            // The description uses largePadding above it, while the headline and the tree use
            // mediumSpacing, so the gap above the description can be tuned on its own.
            SmaText(
                text = stringResource(R.string.battery_configuration_description),
                style = AppTheme.textStyles.bodyMedium,
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.largePadding)
                    .fillMaxWidth()
            )

            // A null subtitle is passed to the caption format string as an empty string, so the
            // caption's surrounding text still renders.
            SmaTreeView(
                modifier = Modifier.padding(
                    top = AppTheme.dimensions.mediumSpacing
                ),
                content = {
                    TreeViewItem(
                        text = state.title.asString(),
                        caption = stringResource(R.string.battery_configuration_device_caption, state.subtitle ?: ""),
                        selectionType = if (state.isSelected) {
                            // The expanded label is resolved with stringResource in this
                            // composable, so it follows the current locale and configuration.
                            TreeViewItemState.TreeViewItemExpanded(
                                stringResource(R.string.device_installation_device_current_selection_name)
                            )
                        } else {
                            // A collapsed item is given zero here, so an unselected battery shows
                            // no count.
                            TreeViewItemState.TreeViewItemCollapsed(0)
                        },
                        leadingImage = BatteryPainter.painterFor(state.icon),
                        children = when (state) {
                            is BatteryScreenState.BatteryScreenData -> {
                                // Only a data state with a non-null battery gets an expandable
                                // settings child; a null battery leaves the item with no children,
                                // the same as the loading state.
                                state.battery?.let { batteryNotNull ->
                                    listOf<@Composable () -> Unit>(
                                        { BatterySettingsItemContent(batteryNotNull) }
                                    )
                                } ?: listOf()
                            }

                            is BatteryScreenState.BatteryScreenEmpty -> listOf(IllustrationComposables.PreviewIllustration)
                            is BatteryScreenState.BatteryScreenError -> listOf(IllustrationComposables.PreviewIllustration)
                            is BatteryScreenState.BatteryScreenLoading -> listOf()
                        }

                    )
                },
                // Children are indented by the tree view level between the screen paddings
                contentPadding = PaddingValues(
                    start = AppTheme.dimensions.screenPadding +
                            dimensionResource(R.dimen.tree_view_level) +
                            AppTheme.dimensions.screenPadding,
                    top = AppTheme.dimensions.mediumSpacing,
                    bottom = AppTheme.dimensions.mediumSpacing
                )
            )

            // This block below the tree mirrors the children chosen above: loading shows a
            // spinner, data shows the detail list, and both error and empty show the same
            // information notification.
            when (state) {
                is BatteryScreenState.BatteryScreenLoading -> LoadingContent()
                is BatteryScreenState.BatteryScreenData -> {
                    // The whole data state is passed because the details need both the battery and
                    // the live measurement. A null battery still yields the full list, with "-"
                    // wherever a battery value is needed.
                    BatteryDetails(state)
                }

                is BatteryScreenState.BatteryScreenError,
                is BatteryScreenState.BatteryScreenEmpty -> BatteryInfoNotification()
            }
        }
    }

}

/**
 * Every value is built from the state in this composition; nothing is loaded here.
 */
@Composable
fun BatteryDetails(
    details: BatteryScreenState.BatteryScreenData,
) {
    val battery: UiBattery? = details.battery

    // Keyed on the battery object, so the formatted capacity is recomputed only when a different
    // battery arrives. The pair from formatWithUnit is joined with a space as value and unit, and
    // a missing capacity shows "-". The capacity is truncated to an Int before formatting, so any
    // fraction is dropped.
    val capacity = remember(battery) {
        mutableStateOf(
            value = battery?.capacity?.let { formatWithUnit(it.toInt()).run {
                "$first $second"
            } } ?: "-"
        )
    }

    val title = stringResource(R.string.battery_configuration_details_title)
    // The live measurement is read separately from the battery. Voltage, state of charge and state
    // of health can show numbers when the battery is null, and the reverse also holds.
    val liveMeasurement = details.liveMeasurement

    // The rows keep this order: capacity as a plain text entry without a key, then four badge
    // entries with fixed keys. Voltage appends " V" directly, while both percentages go through
    // the percent string resource, so only their unit placement can be localized. State of charge
    // and state of health share the same formatDecimal arguments, unlike voltage.
    val batteryItems = listOf(
        KeyValueEntry.TextEntry(
            label = stringResource(R.string.battery_configuration_detail_capacity),
            value = capacity.value
        ),
        KeyValueEntry.BadgeEntry(
            key = "connectionState",
            label = stringResource(R.string.battery_configuration_detail_connection_state),
            value = when (battery?.connectionState) {
                // Unknown and null give the same "-" text, so a missing battery reads the same as
                // an unknown connection. The connected text reuses the string that labels the chip
                // in the secondary top bar.
                BatteryConnectionState.Connected -> stringResource(R.string.battery_configuration_connected)
                BatteryConnectionState.Disconnected -> stringResource(R.string.battery_configuration_disconnected)
                BatteryConnectionState.Unknown -> "-"
                null -> "-"
            },
            badgeType = when (battery?.connectionState) {
                // The badge colour follows the same split as the text. Connected maps to Success,
                // Disconnected to Error, and Unknown and null both map to Info. Both when
                // expressions list every enum value plus null, so a new connection state will not
                // compile until it is handled here.
                BatteryConnectionState.Connected -> SmaBadgeType.Success
                BatteryConnectionState.Disconnected -> SmaBadgeType.Error
                BatteryConnectionState.Unknown -> SmaBadgeType.Info
                null -> SmaBadgeType.Info
            }
        ),
        KeyValueEntry.BadgeEntry(
            key = "voltage",
            label = stringResource(R.string.battery_configuration_detail_voltage),
            value = liveMeasurement?.voltage?.let { formatDecimal(it, 1, 2) + " V" } ?: "-",
            badgeType = SmaBadgeType.Description
        ),
        KeyValueEntry.BadgeEntry(
            key = "stateOfCharge",
            label = stringResource(R.string.battery_configuration_detail_state_of_charge),
            value = liveMeasurement?.stateOfCharge?.let { formatDecimal(it, 2, 2) }
                ?.let { stringResource(R.string.battery_configuration_percent_value, it) } ?: "-",
            badgeType = SmaBadgeType.Description
        ),
        KeyValueEntry.BadgeEntry(
            key = "stateOfHealth",
            label = stringResource(R.string.battery_configuration_detail_state_of_health),
            value = liveMeasurement?.stateOfHealth?.let { formatDecimal(it, 2, 2) }
                ?.let { stringResource(R.string.battery_configuration_percent_value, it) } ?: "-",
            badgeType = SmaBadgeType.Description
        )
    )

    // The arguments are positional: modifier, title, entries, then 0f, whose meaning is set by
    // KeyValueComposables. The bottom padding is read from LocalDimensions.current rather than
    // AppTheme.dimensions, which the screen uses elsewhere.
    KeyValueComposables(
        Modifier
            .padding(bottom = LocalDimensions.current.smallPadding),
        title,
        batteryItems,
        0f
    )
}

/**
 * Used for both the error and the empty state, so neither shows any detail about what went wrong.
 * The text comes from one fixed string resource, always with the Info type.
 */
@Composable
fun BatteryInfoNotification() {
    // The notification has no title, only the information text.
    showNotification(
        notificationText = stringResource(R.string.battery_configuration_information_notification),
        type = SmaNotificationType.Info,
        title = null
    )
}
