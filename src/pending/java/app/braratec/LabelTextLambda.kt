/*
 * Renders a full-width column with a divider, a spacer as tall as the theme's corner radius, and a
 * required checkbox whose text is a string resource formatted with the label. The checked and
 * error flags come from labelState, and each toggle goes straight to onChange. The class itself is
 * the composable content lambda and is invoked with a composer and changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.braratec

import androidx.compose.ui.materializeModifier
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.Dimensions
import app.ui.theme.LocalDimensions
import installer.ui.RequiredCheckbox
import state.LabelState

/**
 * The fields are vals that are read on every invoke, so showing a different label, state object or
 * callback needs a new instance.
 */
class LabelTextLambda(
    val label: String,
    val labelState: LabelState,
    val onChange: (Boolean) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // fillMaxWidth reaches the node through materializeModifier below, so the column spans
            // the available width.
            val fillMaxWidth = androidx.compose.ui.Modifier.fillMaxWidth()
            // Column node holding the divider, a spacer and the checkbox
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(fillMaxWidth)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // The applier check and the start, create-or-reuse and end calls frame the node. The
            // divider, spacer and checkbox emitted before endNode become its children; moving them
            // after endNode would place them outside the column.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            androidx.compose.material3.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
            androidx.compose.foundation.layout.Spacer(
                Modifier.height((composer.consume(LocalDimensions) as Dimensions).getCornerRadius(composer))
            )
            // The label is passed as the only format argument of the string resource.
            val text = androidx.compose.ui.res.stringResource(2132018150, *arrayOf<Any>(label))
            RequiredCheckbox(
                text,
                labelState.checked,
                onChange,
                labelState.isError,
                null,
                false,
                null,
                null,
                null,
                null,
                composer,
                0,
            )
            composer.endNode()
        }
    }
}
