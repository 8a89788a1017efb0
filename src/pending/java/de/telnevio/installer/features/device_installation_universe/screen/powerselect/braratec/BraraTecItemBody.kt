/*
 * Draws one component row, chosen by index from a list of component/item pairs, with the shared
 * check callback bound to that row's component id.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import app.braratec.PowerClassSelectionLambda
import state.BraraTecItem
import app.ui.theme.AppTheme

@Composable
fun BraraTecItemBody(
    items: List<Pair<ComponentIdConfig, BraraTecItem?>>,
    itemAction: (ComponentIdConfig, Boolean) -> Unit,
    index: Int
) {
    // The item may be null; BraraTecContent receives it as is.
    val (componentId, item) = items[index]

    // The test tag carries the index, so row 3 gets a tag ending in _item_3; the top padding
    // reuses the theme corner radius.
    val tagDecorator = Modifier
        .padding(top = AppTheme.dimensions.cornerRadius)
        .testTag("confirm_type_label.confirm_type_label_component_item_$index")
    // remember rebuilds the bound callback only when itemAction or componentId changes.
    BraraTecContent(
        item = item,
        updateAction = remember(itemAction, componentId) { PowerClassSelectionLambda(itemAction, componentId) },
        modifier = tagDecorator,
    )
}
