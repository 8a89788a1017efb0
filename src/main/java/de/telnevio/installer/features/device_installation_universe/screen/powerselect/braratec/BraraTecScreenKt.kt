/*
 * Renders a device-type-label confirmation step as a Compose screen. BraraTecScreen reads
 * ConfirmTypeLabelUiState and uses the content state (Loading, Empty or Success) to choose both
 * the body and whether a confirm button appears. User events go out through two listeners:
 * BraraTecActions handles back, close, item toggles and confirm, and BraraTecSheetActions handles
 * the bottom sheet's retry, cancel and hide. In Success, a lazy list shows a header and one tree
 * row per device, and a scroll effect brings the item at selectedIndex into view. Private helpers
 * build the button, headers, image, toolbar and sheet body, and several of them carry test tags.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import components.Chip
import app.donut.ThemedText as AppText
import checkbox.Checkbox as CheckboxRow
import app.donut.PainterImage
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.SystemManagerBadge
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItem
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState
import app.norvevex.NorveVex
import installer.ui.TopAppBar as InstallerTopAppBar
import scaffold.SheetScaffold
import app.welbedex.WelbeDexPadding
import text.asString
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import uistate.ContentUiState as ConfirmTypeLabelContentState
import uistate.DeviceItemUiState as ConfirmTypeLabelItemState
import uistate.ConfirmTypeLabelUiState
import helpers.painterFor as deviceImagePainter
import utils.spacedVerticalArrangement

/**
 * Full-width primary chip labelled with the shared "next" string. Its click is passed on
 * unchanged.
 */
@Composable
private fun ConfirmButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Chip(
        style = LocalButtonStyles.current.primary(),
        modifier = modifier
            .fillMaxWidth()
            .testTag("confirm_type_label.confirm_button"),
        title = stringResource(R.string.device_installation_next_button),
        onClick = onClick
    )
}

/**
 * Chooses the sheet body by state type. Only SheetState.ConfirmState.Active draws NorveVex, with
 * retry and cancel routed to the sheet listener. Every other sheet state falls into the else
 * branch and draws nothing here.
 */
@Composable
private fun BraraTecBottomSheet(
    state : SheetState.SheetStateBase,
    sheetClickListener : BraraTecSheetActions,
    modifier: Modifier = Modifier
) = when(state){
    is SheetState.ConfirmState.Active -> {
        NorveVex(
            state = state,
            onRetry = sheetClickListener::onRetryGetPowerSelectClick,
            onCancel = sheetClickListener::onCancelCommissioningClick,
            modifier = modifier,
        )
    }
    else -> Unit // the other screens' sheets
}

/**
 * One device row. The label comes from deviceType and the secondary line formats deviceName into a
 * string resource. The checkbox only mirrors deviceSelected. Toggling it hands the whole item
 * state to onAction, so the caller decides the new selection and feeds it back through uiState.
 * Expansion is fixed at Collapsed.
 */
@Composable
private fun BraraTecContent(
    uiState: ConfirmTypeLabelItemState,
    onAction : (ConfirmTypeLabelItemState) -> Unit,
    modifier: Modifier = Modifier,
){
    val title = uiState.uiState.deviceType.asString()
    val description = stringResource(R.string.device_type_label, uiState.uiState.deviceName)
    // Device managers get a SystemManagerBadge as the expandable state's trailing content; all
    // other devices pass null there.
    TreeViewItem(
        label = title,
        secondaryLabel = description,
        state = TreeViewItemState.Expandable(
            trailingContent = if (uiState.isDeviceManager) { { SystemManagerBadge() } } else { null },
            expansion = TreeViewItemState.Expansion.Collapsed,
        ),
        modifier = modifier,
        leftIcon = deviceImagePainter(uiState.uiState.deviceImage),
        trailingContent = {
            CheckboxRow(
                text = title,
                checked = uiState.deviceSelected,
                onCheckedChange = { onAction(uiState) },
            )
        }
    )
}

/**
 * Intro block for the Empty state: a title, a spacer from WelbeDexPadding, then a description.
 */
@Composable
private fun ContentConfirmationHeader(modifier: Modifier = Modifier) = Column(
    modifier = modifier
) {
    AppText(
        text = stringResource(R.string.device_installation_device_type_label_info_title),
        style = LocalTextStyles.current.styleTitlePrimary,
        modifier = modifier.testTag("confirm_type_label.content_confirmation_header_title")
    )

    WelbeDexPadding(
        dimensions = LocalDimensions.current,
        modifier = modifier
    )

    AppText(
        text = stringResource(R.string.device_installation_device_type_label_info_description),
        style = LocalTextStyles.current.styleBodyPrimary,
        modifier = modifier.testTag("confirm_type_label.content_confirmation_header_description")
    )
}

/**
 * Static label picture shown below the intro block in the Empty state.
 */
@Composable
private fun ContentImage(modifier: Modifier = Modifier){
    PainterImage(
        painter = painterResource(R.drawable.device_type_label),
        modifier = modifier
            .testTag("confirm_type_label.content_image"),
    )
}

/**
 * Top-level screen. It holds no state of its own apart from the remembered arrangement and the
 * list scroll state. Everything else comes from uiState and goes back out through the two
 * listeners.
 */
@Composable
fun BraraTecScreen(
    uiState: ConfirmTypeLabelUiState,
    contentClickListener: BraraTecActions,
    sheetClickListener: BraraTecSheetActions,
) {
    val contentState = uiState.content
    val isLoaded = contentState is ConfirmTypeLabelContentState.Success
    // Keyed on isLoaded, so the arrangement is rebuilt only when the content switches into or out
    // of Success. Loading and Empty both use Arrangement.Top. For example, moving from Loading to
    // Success switches to spacedVerticalArrangement.
    val verticalArrangement: Arrangement.Vertical = remember(isLoaded) {
        if (isLoaded) spacedVerticalArrangement() else Arrangement.Top
    }

    // Always enabled, so system back calls the same onBackClick as the toolbar back arrow.
    BackHandler(true,contentClickListener::onBackClick)

    SheetScaffold(
        topCard = {
            TopAppBar(
                onBack = contentClickListener::onBackClick,
                onClose = contentClickListener::onCloseAction
            )
        },
        bottomCard = when(contentState){
            is ConfirmTypeLabelContentState.Loading -> {
                // No bottom card while loading, so the confirm button cannot be pressed before
                // content exists.
                null
            }
            is ConfirmTypeLabelContentState.Success, is ConfirmTypeLabelContentState.Empty -> {
                {
                    // Passes the current content object, Empty or Success, so the listener can
                    // tell which case was confirmed.
                    ConfirmButton(
                        onClick = { contentClickListener.onConfirmClick(uiState.content) }
                    )
                }
            }
        },
        sheetState = uiState.sheetState,
        onSheetHide = sheetClickListener::onHideSheetClick,
        sheetContent = { state ->
            BraraTecBottomSheet(
                state = state,
                sheetClickListener = sheetClickListener
            )
        }
    ) {
        // Loading leaves the body blank; the scaffold still draws the toolbar and can show the
        // sheet.
        when (val state = uiState.content) {
            is ConfirmTypeLabelContentState.Loading -> Unit
            is ConfirmTypeLabelContentState.Empty -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = verticalArrangement,
                ) {
                    ContentConfirmationHeader()
                    ContentImage()
                }
            }
            is ConfirmTypeLabelContentState.Success -> {
                // Remembered only inside the Success branch, so leaving Success and coming back
                // starts the list at the top.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    verticalArrangement = verticalArrangement,
                ) {
                    // The header takes list index 0, so entry k of state.list sits at index k+1.
                    // selectedIndex is used directly as a LazyColumn index.
                    item { ContentMainHeader() }
                    // Each entry destructures into componentId and the item state, and both are
                    // forwarded to onItemClick.
                    items(state.list) { (componentId, item) ->
                        BraraTecContent(
                            item,
                            { contentClickListener.onItemClick(componentId, it) }
                        )
                    }
                }
                // Shares listState with the LazyColumn above, which lets it read visibility and
                // scroll the same list.
                ScrollToRequiredCheckboxEffect(listState, state.selectedIndex)
            }
        }
    }
}

/**
 * Heading block placed at the top of the device list in the Success state.
 */
@Composable
private fun ContentMainHeader(modifier: Modifier = Modifier){
    Column(
        modifier = modifier
    ) {
        AppText(
            text = stringResource(R.string.device_installation_device_type_label_input_title),
            style = LocalTextStyles.current.styleTitlePrimary,
            modifier = modifier.testTag("confirm_type_label.content_main_header_title")
        )

        WelbeDexPadding(
            dimensions = LocalDimensions.current,
            modifier = modifier
        )

        AppText(
            text = stringResource(R.string.device_installation_device_type_label_input_description),
            style = LocalTextStyles.current.styleBodyPrimary,
            modifier = modifier.testTag("confirm_type_label.content_main_header_description")
        )
    }
}

/**
 * Screen toolbar with a fixed title string and a test tag, forwarding back and close clicks.
 */
@Composable
private fun TopAppBar(
    onBack : () -> Unit,
    onClose : () -> Unit,
    modifier: Modifier = Modifier
){
    InstallerTopAppBar(
        modifier = modifier.testTag("confirm_type_label.top_app_bar"),
        title = stringResource(R.string.toolbar_title),
        onBackClick = onBack,
        onCloseClick = onClose,
    )
}

// Scrolls the list to the item at targetIndex whenever the index changes and the item is not visible.
@Composable
private fun ScrollToRequiredCheckboxEffect(
    listState: LazyListState,
    targetIndex: Int,
) {
    // Recomputed from the latest layout pass, so the visible indices reflect what is currently on
    // screen.
    val visibleItemIndices = remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.map { it.index } }
    }
    // Keyed on targetIndex only: it runs again when the index changes, not when the user scrolls.
    // A negative index means there is no target.
    LaunchedEffect(targetIndex) {
        // Visibility is checked once per launch. With items 0..3 visible, a target of 5 scrolls to
        // it, while a target of 2 does nothing.
        if (targetIndex >= 0 && targetIndex !in visibleItemIndices.value) {
            listState.animateScrollToItem(targetIndex)
        }
    }
}
