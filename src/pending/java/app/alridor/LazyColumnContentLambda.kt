/*
 * Builds the lazy list body for the grid phase screen from one GridPhaseState. A call that takes
 * the header lambda always runs first, and the content state decides the rest. While loading, only
 * loading semantics are applied. Once loaded, a call with the content lambda is followed by one
 * indexed item per device. The key, content-type and item-content factories all get the same
 * device list, so index i names the same device in each, and the item content also gets the owner.
 */
package app.alridor

import androidx.compose.runtime.internal.composableLambdaInstance
import app.lists.KeySelector
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.`GridSettingPhaseSettingsScreenKt$GridSettingPhaseDataContent$$inlined$itemsIndexed$default$1`
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.`GridSettingPhaseSettingsScreenKt$GridSettingPhaseDataContent$$inlined$itemsIndexed$default$2`
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.`GridSettingPhaseSettingsScreenKt$GridSettingPhaseDataContent$$inlined$itemsIndexed$default$3`
import gridstate.GridPhaseState
import gridstate.GridPhaseStateSealed
import installer.ui.applyLoadingSemantics
import kotlin.NoWhenBranchMatchedException

/**
 * Keeps state and owner fixed for its lifetime, so showing a changed state needs a new instance.
 */
class LazyColumnContentLambda(
    private val state: GridPhaseState,
    private val owner: GridSettingPhaseActionHandler
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(lazyList: androidx.compose.foundation.lazy.LazyListScope) {
        androidx.compose.foundation.lazy.LazyListScope.d(
            lazyList,
            AlriDorComposables.headerLambda,
            3
        )

        // Any content subtype other than Loading or Loaded ends in NoWhenBranchMatchedException,
        // after the header call has already run.
        when (val content = state.content) {
            is GridPhaseStateSealed.Loading -> {
                lazyList.applyLoadingSemantics()
            }
            is GridPhaseStateSealed.Loaded -> {
                androidx.compose.foundation.lazy.LazyListScope.d(
                    lazyList,
                    AlriDorComposables.contentLambda,
                    3
                )

                // Copied to a list so items can be reached by index; the item order is the
                // iteration order of devices.
                val items = content.devices.toList()
                val key = KeySelector(1)

                // Indexed items: key factory, content type and item content per device
                lazyList.b(
                    items.size,
                    `GridSettingPhaseSettingsScreenKt$GridSettingPhaseDataContent$$inlined$itemsIndexed$default$1`(key, items),
                    `GridSettingPhaseSettingsScreenKt$GridSettingPhaseDataContent$$inlined$itemsIndexed$default$2`(items),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        `GridSettingPhaseSettingsScreenKt$GridSettingPhaseDataContent$$inlined$itemsIndexed$default$3`(items, owner)
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
