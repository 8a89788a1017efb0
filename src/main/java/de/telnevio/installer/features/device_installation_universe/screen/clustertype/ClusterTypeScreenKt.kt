/*
 * Draws the cluster-type selection screen: a sheet scaffold with top bar, bottom bar, a header, a
 * card list of cluster types and a bottom sheet for failed get or set attempts. Card taps go to
 * ClusterTypeScreenCallbacks.onClusterTypeChanged, while sheet actions and hiding go to
 * ClusterTypeCallbacks. The body reads uiState.contentState to find the marked card, whether to
 * show the error caption (any non-Valid result) and whether to add the info card (showShmInfoBox).
 * A blocking loading indicator covers everything while content is Loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.clustertype.ClusterTypeSelectionItem
import app.clustertype.ClusterTypeUiState
import components.SelectionCard
import app.donut.ThemedText as SmaText
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.norvevex.NorveVex
import loading.BlockingLoadingIndicator
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles as LocalThemeTextStyles
import app.ui.theme.LocalToolbarIcons
import widgets.SheetScaffold
import installer.ui.InfoCard

@Composable
private fun ClusterTypeBottomSheet(bottomSheetState: SheetState.ClusterTypeBottomSheet, listener: ClusterTypeCallbacks) {
    // Each failure variant hands NorveVex its own pair of callbacks: a set failure gets onFinish
    // and onPause, and a get failure gets onResume and onPrepare.
    when (bottomSheetState) {
        is SheetState.ClusterTypeBottomSheet.SetClusterTypeFailed -> {
            NorveVex(bottomSheetState, listener::onFinish, listener::onPause)
        }
        is SheetState.ClusterTypeBottomSheet.GetClusterTypeFailed -> {
            NorveVex(bottomSheetState, listener::onResume, listener::onPrepare)
        }
    }
}

@Composable
fun ClusterTypeScreen(uiState: ClusterTypeUiState, contentClickListener: ClusterTypeScreenCallbacks, sheetClickListener: ClusterTypeCallbacks) {
    // Hiding the sheet calls onStart. sheetContent draws nothing for sheet states that are not
    // ClusterTypeBottomSheet.
    SheetScaffold(
        topBar = { ClusterTypeTopBar(contentClickListener) },
        bottomBar = { ClusterTypeBottomBar(uiState, contentClickListener) },
        sheetState = uiState.sheetState,
        onHideSheet = sheetClickListener::onStart,
        sheetContent = { sheet -> if (sheet is SheetState.ClusterTypeBottomSheet) ClusterTypeBottomSheet(sheet, sheetClickListener) },
        content = { Column {
            // The header text sits above the options in the same Column.
            ClusterTypeInfoContent()
            ClusterTypeBodyContent(uiState, contentClickListener)
        } },
    )
    // Drawn after SheetScaffold so the indicator sits on top of the whole screen, sheet included,
    // while content is Loading.
    if (uiState.contentState is ClusterTypeState.Loading) {
        BlockingLoadingIndicator()
    }
}

@Composable
private fun ClusterTypeBodyContent(uiState: ClusterTypeUiState, listener: ClusterTypeScreenCallbacks) {
    // The options are drawn first, so the error caption and the info card appear below the cards.
    ClusterTypeOptions(uiState.contentState, onClusterTypeSelected = listener::onClusterTypeChanged)
    val content = uiState.contentState
    // The caption shows for every validation result except Valid, because isEditable is false only
    // for Valid.
    if (content.validationState.isEditable()) {
        SmaText(
            text = stringResource(id = R.string.select_cluster_error),
            style = LocalThemeTextStyles.current.caption,
            modifier = Modifier.padding(top = LocalDimensions.current.spacingXs),
            color = LocalAppColors.current.error,
        )
    }
    // Shown only when showShmInfoBox is set. It is independent of validation, so it can appear
    // together with the error caption.
    if (content.showShmInfoBox) {
        InfoCard(
            LocalToolbarIcons.current.info,
            stringResource(id = R.string.cluster_type_warning_architecture),
            stringResource(id = R.string.cluster_type_warning_warranty),
            Modifier.padding(vertical = LocalDimensions.current.spacingM),
        )
    }
}

@Composable
fun ClusterTypeInfoContent() {
    SmaText(
        text = stringResource(id = R.string.standalone_device_cluster),
        style = LocalThemeTextStyles.current.headline,
        modifier = Modifier.fillMaxWidth(),
    )
    SmaText(
        text = stringResource(id = R.string.standalone_device_cluster_sub),
        style = LocalThemeTextStyles.current.body,
        modifier = Modifier.padding(top = LocalDimensions.current.spacingS).fillMaxWidth(),
    )
}

@Composable
private fun ClusterTypeOptions(content: ClusterTypeState, onClusterTypeSelected: (ClusterType) -> Unit) {
    // remember has no keys, so the list is built once and reused on every recomposition. The state
    // holder is never written here. Items are picked by ordinal: with three entries, 0 and 2
    // become items and 1 maps to null and is dropped, which gives two cards. A fourth entry would
    // reach the else branch and throw during composition.
    val items = remember {
        mutableStateOf(
            ClusterType.entries.mapNotNull { type ->
                // Only the first and third cluster types are offered as options.
                when (type.ordinal) {
                    0 -> ClusterTypeSelectionItem(R.string.cluster_type_system_manager_title, R.string.cluster_type_system_manager_description, type)
                    1 -> null
                    2 -> ClusterTypeSelectionItem(R.string.cluster_type_sub_device_title, R.string.cluster_type_sub_device_description, type)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )
    }
    Column(
        modifier = Modifier.padding(top = LocalDimensions.current.spacingM).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingS),
    ) {
        // Each card is keyed by its cluster type, so Compose ties the card's state to that type
        // rather than to its position in the list.
        for (item in items.value) {
            val clusterType = item.clusterType
            key(clusterType) {
                // The card is marked when the content's clusterType equals this card's type. The
                // argument after that is the same non-Valid flag used for the error caption.
                SelectionCard(
                    stringResource(item.titleId),
                    Modifier.fillMaxWidth(),
                    stringResource(item.subTitleId),
                    false,
                    content.clusterType == clusterType,
                    content.validationState.isEditable(),
                ) { onClusterTypeSelected(clusterType) }
            }
        }
    }
}
