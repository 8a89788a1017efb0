/*
 * Builds the Compose UI for a screen where each device row can open a power-class choice.
 * NorleToClassScreen wraps everything in a SheetScaffold: a top bar, a continue bar that is shown
 * unless the content is in an error state, the content list, and a bottom sheet whose body depends
 * on the SheetState subtype. Clicks on content go to NorleToClassActions and clicks inside sheets
 * go to NorleToClassRetryActions. Each device row's trailing Content reveals the select button
 * only while its config is expanded, and that button hands the componentId and config back to the
 * actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import components.Chip
import app.donut.ThemedText as SmaText
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItem
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState
import dividers.Divider
import helpers.centeredVertically
import helpers.painterFor
import norvevex.NorveVexFromState
import app.norvevex.NorveVexStateTexts
import norvevex.resolveStateTexts
import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device2.GarvaVoRequestType.ComponentId
import app.welbedex.WelbeDexPadding
import text.asString
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import app.ui.theme.LocalTextStyles
import app.norleto.NorleToClassContentState
import app.norleto.NorleToClassUiState
import widgets.SheetScaffold
import widgets.SmaSimpleList
import installer.ui.TopAppBar

/**
 * Renders one device as a tree row labelled with the device name and serial number; its trailing
 * slot holds the expandable select button.
 */
@Composable
fun DeviceTreeViewItem(
    componentId: ComponentId,
    config: UiDeviceNorleToClassConfig,
    actions: NorleToClassActions,
    modifier: Modifier,
) {
    val deviceInformation = config.deviceInformation
    // The row state is always Collapsed with no indicator, so whether the button is visible comes
    // only from config.isExpanded in Content, not from this state.
    TreeViewItem(
        label = deviceInformation.deviceName.asString(),
        secondaryLabel = stringResource(R.string.grid_phase_serial_number, deviceInformation.serialNumber),
        state = TreeViewItemState.Collapsed(
            if (config.isSystemManager) {
                { SystemManagerBadge() }
            } else {
                // Non-system-manager devices pass null, so the row shows no badge.
                null
            },
            TreeViewItemState.Indicator.None,
        ),
        modifier = modifier.testTag("upgrade_power_class.device_tree_view_item"),
        leftIcon = painterFor(deviceInformation.deviceImage),
        trailingContent = { Content(componentId, config, actions) },
    )
}

@Composable
fun ContentHeader(modifier: Modifier = Modifier) {
    Column(modifier) {
        SmaText(
            stringResource(R.string.upgrade_power_class_content_title),
            LocalTextStyles.current.styleCaptionPrimary,
            Modifier.fillMaxWidth().testTag("upgrade_power_class.content_header_title"),
        )
        // The caller's modifier is applied to the column only.
        WelbeDexPadding(LocalDimensions.current, Modifier)
        SmaText(
            stringResource(R.string.upgrade_power_class_content_description),
            LocalTextStyles.current.styleBodyPrimary,
            Modifier.fillMaxWidth().testTag("upgrade_power_class.content_header_description"),
        )
    }
}

@Composable
fun NorleToClassBottomBar(
    actions: NorleToClassActions,
    modifier: Modifier = Modifier,
) {
    // Continue button; the caller's modifier goes on the chip and is stretched to full width.
    Chip(
        LocalButtonStyles.current.primary(),
        modifier.fillMaxWidth().testTag("upgrade_power_class.continue_button"),
        stringResource(R.string.COMMON_BUTTON_NEXT),
        onClick = actions::onContinueClick,
    )
}

/**
 * Maps each known sheet subtype to its composable; any other subtype draws nothing here.
 */
@Composable
fun NorleToClassBottomSheet(
    state: SheetState.SheetContent,
    retryActions: NorleToClassRetryActions,
    modifier: Modifier = Modifier,
) {
    // Both fetch-failure sheets share the same pair of callbacks, retrying the config fetch or
    // cancelling commissioning, and differ only in test tag. ValidationError instead dismisses on
    // its primary action, has a no-op secondary action and uses fixed texts.
    when (state) {
        is SheetState.SheetContent.EmptyPowerClassList -> NorveVexFromState(
            state,
            retryActions::onRetryGetPowerSelectConfig,
            retryActions::onCancelCommissioningClick,
            modifier.testTag("upgrade_power_class.bottom_sheet_any_device_with_empty_power_class_list"),
        )

        is SheetState.SheetContent.PowerSelectGetError -> NorveVexFromState(
            state,
            retryActions::onRetryGetPowerSelectConfig,
            retryActions::onCancelCommissioningClick,
            modifier.testTag("upgrade_power_class.bottom_sheet_get_power_class_failure"),
        )

        is SheetState.SheetContent.ValidationError -> NorveVexFromState(
            state,
            retryActions::onHideSheetClick,
            {},
            modifier.testTag("upgrade_power_class.bottom_sheet_power_class_selection_required"),
            NorveVexStateTexts(R.string.upgrade_power_class_selection_required_title, R.string.upgrade_power_class_selection_required_description, R.string.upgrade_power_class_ok, null),
        )

        is SheetState.SheetContent.PowerClassSelection -> SmaSimpleList(
            state.powerClasses,
            modifier.testTag("upgrade_power_class.bottom_sheet_select_power_select_upgrade_class"),
            key = { index, _ -> index },
            itemContent = { powerClass -> PowerClassItem(powerClass, state, retryActions) },
        )

        is SheetState.SheetContent.SelectPowerClass -> NorveVexFromState(
            state,
            {
                // Builds the action for this state and runs it immediately, then closes the sheet,
                // so the retry starts before the sheet is dismissed. The texts start from the
                // state's resolved texts, with four fields replaced by fixed resources.
                SelectPowerClassAction(state, retryActions)()
                retryActions.onHideSheetClick()
            },
            retryActions::onHideSheetClick,
            modifier.testTag("upgrade_power_class.bottom_sheet_refreshing_device_info_failed"),
            resolveStateTexts(state).copy(R.string.upgrade_power_class_set_failed_title, R.string.upgrade_power_class_set_failed_description, R.string.grid_phase_write_try_again, R.string.upgrade_power_class_cancel),
        )

        else -> Unit // the other screens' sheets
    }
}

/**
 * Top-level screen; the UI state drives everything shown, and the two listeners receive all user
 * input.
 */
@Composable
fun NorleToClassScreen(
    uiState: NorleToClassUiState,
    contentClickListener: NorleToClassActions,
    sheetClickListener: NorleToClassRetryActions,
) {
    val content = uiState.contentState
    // Keyed on the content instance, so the loading flag is recomputed only when a new content
    // state arrives.
    val isLoading by remember(content) {
        mutableStateOf(content is NorleToClassContentState.InitLoadingState)
    }
    // Content is centered vertically while loading, otherwise it starts at the top.
    val verticalArrangement by remember(isLoading) {
        // Keyed on isLoading, so the arrangement object is rebuilt only when loading starts or
        // stops.
        mutableStateOf<Arrangement.Vertical>(
            if (isLoading) Arrangement.centeredVertically() else Arrangement.Top
        )
    }

    // Always enabled, so the system back gesture is consumed and goes to the same onBackClick as
    // the top bar's back button.
    BackHandler(true, contentClickListener::onBackClick)

    // The bottom bar is null in ErrorState, which removes the continue button. For loading and
    // data states it stays visible. sheetKey returns the state's runtime class, so two states of
    // the same subtype yield equal keys. Dismissing the sheet goes through onHideSheetClick, the
    // same callback the sheets use.
    SheetScaffold(
        topBar = { NorleToClassTopBar(contentClickListener) },
        bottomBar = when (content) {
            is NorleToClassContentState.InitLoadingState,
            is NorleToClassContentState.DataState -> {
                { NorleToClassBottomBar(contentClickListener) }
            }

            is NorleToClassContentState.ErrorState -> null
        },
        sheetState = uiState.sheetState,
        sheetKey = { it::class },
        onDismissSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { sheet -> NorleToClassBottomSheet(sheet, sheetClickListener) },
        content = { NorleToClassContentList(uiState, contentClickListener, verticalArrangement) },
    )
}

/**
 * Trailing content of a device row that animates between showing the select button and showing
 * nothing.
 */
@Composable
internal fun Content(
    componentId: ComponentId,
    config: UiDeviceNorleToClassConfig,
    actions: NorleToClassActions,
    modifier: Modifier = Modifier,
) {
    // The animation target is the boolean itself. Flipping isExpanded from true to false animates
    // the button out, because the false branch emits no content.
    AnimatedContent(config.isExpanded, modifier) { isExpanded ->
        if (isExpanded) {
            SelectPowerClassButton(componentId, config, actions)
        }
    }
}

@Composable
fun NorleToClassTopBar(
    actions: NorleToClassActions,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier.testTag("upgrade_power_class.top_app_bar"),
        stringResource(R.string.upgrade_power_class_title),
        onBackClick = actions::onBackClick,
        onCloseClick = actions::onCloseClick,
    )
}

/**
 * A divider, a medium spacer and a full-width chip with a right arrow; the caller's modifier
 * applies to the column only.
 */
@Composable
internal fun SelectPowerClassButton(
    componentId: ComponentId,
    config: UiDeviceNorleToClassConfig,
    actions: NorleToClassActions,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Divider()
        Spacer(Modifier.height(LocalDimensions.current.spacingM))
        // The secondary style is copied with a transparent stroke so the chip shows no visible
        // outline. A click passes both componentId and config, so the handler knows which device
        // and configuration were chosen.
        Chip(
            LocalButtonStyles.current.secondary().copy(strokeColor = Color.Transparent),
            Modifier.fillMaxWidth().testTag("upgrade_power_class.select_power_class_button"),
            stringResource(R.string.upgrade_power_class_select),
            LocalIcons.current.arrowRight,
            onClick = { actions.onSelectPowerClassClick(componentId, config) },
        )
    }
}
