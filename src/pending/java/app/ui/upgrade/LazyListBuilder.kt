/*
 * Fills the power-class upgrade list. A header item is always added first. Then, by content state,
 * it adds either a title plus one row per device config, or loading semantics, or nothing more.
 * The key, content type and row body for the device rows are all built from one list snapshot of
 * the configs.
 */
package app.ui.upgrade

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.norleto.NorleToClassContentState
import app.norleto.NorleToClassUiState
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions
import installer.ui.applyLoadingSemantics
import kotlin.NoWhenBranchMatchedException
import app.di2.MappingSingleton

internal class LazyListBuilder(
    private val listState: NorleToClassUiState,
    private val owner: NorleToClassActions
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(
            contentType = null,
            content = PowerSelectComposables.itemLambda
        )
        val contentState = listState.contentState
        // DataState and InitLoadingState are matched by type, while ErrorState is matched by
        // equality.
        if (contentState is NorleToClassContentState.DataState) {
            scope.item(
                contentType = null,
                content = PowerSelectComposables.contentTitleLambda
            )
            // toList makes a fresh list, so count, keys, content types and row content all index
            // the same items.
            val items = contentState.deviceConfigs.toList()
            val mappingresult = MappingSingleton(1)
            scope.items(
                count = items.size,
                key = dataContentKey(mappingresult, items),
                contentType = dataContentType(items),
                itemContent = composableLambdaInstance(
                    -1091073711,
                    true,
                    dataContentItem(items, owner)
                )
            )
        } else if (contentState is NorleToClassContentState.InitLoadingState) {
            // While loading, only the header precedes the loading semantics applied to the scope.
            applyLoadingSemantics(scope)
        } else if (contentState == NorleToClassContentState.ErrorState) {
            // On error, the list holds only the header.
            return
        } else {
            // Any other state throws after the header was added, so a new content state needs its
            // own branch here.
            throw NoWhenBranchMatchedException()
        }
    }
}
