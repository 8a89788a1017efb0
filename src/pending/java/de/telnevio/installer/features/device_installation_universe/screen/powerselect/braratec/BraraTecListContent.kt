/*
 * Fills a lazy list for the power-class screen with one fixed leading item and then rows that
 * depend on contentUiState. Content adds one row per component, Hidden adds nothing more, and
 * Loading calls applyLoadingSemantics.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import androidx.compose.foundation.lazy.LazyListScope
import callback.contract.DashboardListener
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import app.braratec.BraraTecLambdas
import loading.applyLoadingSemantics
import state.BraraTecItem
import state.BraraTecUiState
import state.ContentUiState

fun LazyListScope.BraraTecListContent(
    contentState: BraraTecUiState,
    actions: BraraTecActions
) {
    // This item is added in every state, so component i lands at lazy index i + 1.
    item(
        content = BraraTecLambdas.itemLambda
    )

    when (val uiState = contentState.contentUiState) {
        is ContentUiState.Content -> {
            // Bound to actions with arity 2, so each row's checkbox change ends in
            // BraraTecActions.onComponentCheckChange and from there in selectedTypes.
            val onComponentCheckChange = BraraTecScreenUpdate(
                2,
                actions,
                DashboardListener::class.java,
                "onComponentCheckChange",
                "onComponentCheckChange(Lde/telnevio/apps/android/digitaltwin/entity/common/ComponentIdConfig\$Device;Z)V",
                0
            )
            val itemsList = uiState.items
            // Keys follow position, not componentId: the third row's key is 2.
            val itemKey: (Int, Pair<ComponentIdConfig, BraraTecItem?>) -> Any = { index, _ -> index }

            items(
                count = itemsList.size,
                key = BraraTecIndexedItem(itemKey, itemsList),
                contentType = BraraTecItemContentType(itemsList),
                itemContent = { index ->
                    BraraTecItemBody(
                        itemsList,
                        onComponentCheckChange,
                        index
                    )
                }
            )
        }

        ContentUiState.Hidden -> {
            /* no-op */
        }

        ContentUiState.Loading -> {
            applyLoadingSemantics()
        }
    }
}
