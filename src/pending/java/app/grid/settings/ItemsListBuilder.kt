/*
 * Fills a lazy list for the grid setting type screen: a header item always comes first, then,
 * depending on state.content, either loading semantics for the empty case or a spacer followed by
 * one settings view per list entry. Edits from a view reach gridTypeCallbacks together with that
 * entry's index, which tells the callbacks which configuration changed.
 */
package app.grid.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.di2.VariantFactory
import app.grid.state.GridSettingTypeContent
import app.grid.state.GridSettingTypeViewState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsActions
import installer.ui.applyLoadingSemantics

class ItemsListBuilder(
    private val state: GridSettingTypeViewState,
    private val gridTypeCallbacks: GridSettingTypeSettingsActions
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = GridSettingTypeComposables.itemLambda)
        when (val content = state.content) {
            is GridSettingTypeContent.GridSettingTypeEmpty -> lazyListScope.applyLoadingSemantics()
            is GridSettingTypeContent.GridSettingTypeList -> {
                lazyListScope.item(content = GridSettingTypeComposables.itemSpacerLambda)
                val list = content.list
                // Each entry is destructured into componentId and configuration; keys come from
                // VariantFactory(1), and Compose requires them to be unique among the list's
                // items.
                lazyListScope.itemsIndexed(list, key = VariantFactory(1)) { index, (componentId, configuration) ->
                    GridSettingTypeSettingsView(
                        componentId = componentId,
                        configuration = configuration,
                        onUpdateConfiguration = { update ->
                            gridTypeCallbacks.onUpdateConfiguration(index, update)
                        }
                    )
                }
            }
        }
    }
}
