/*
 * Adds the grid types of a loaded selection sheet to a lazy list, one item per entry. Key, content
 * type and row content each come from a helper lambda over the same list. The row content also
 * receives the sheet state and the selection callback.
 */
package app.grid.settings

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.di2.VariantDefinition
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridTypeContentTypeLambda
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridTypeItemLambda
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridTypeKeyLambda
import grid.settings.model.GridSettingType
import androidx.compose.foundation.lazy.LazyListScope
class GridTypeListContent(
    val sheetState: SheetState.SelectGridSettingType.Loaded,
    val onSelect: (GridSettingType) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val items = sheetState.gridTypes
        // count is the list size, so an empty list adds no items, and each helper is only called
        // with indices inside that list.
        p1.items(
            count = items.size,
            key = GridTypeKeyLambda(VariantDefinition(1), items),
            contentType = GridTypeContentTypeLambda(items),
            itemContent = ComposableLambdaImpl(
                -1091073711,
                true,
                GridTypeItemLambda(items, sheetState, onSelect)
            )
        )
    }
}
