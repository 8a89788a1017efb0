/*
 * Emits, through direct Composer calls, a full-width column node padded by the window insets,
 * holding a box node for the header followed by the content lambda in column scope. Each node goes
 * through the same steps: read the compound key hash and composition locals, materialize the
 * modifier, start a reusable node, create or reuse it, then set the measure policy, locals, key
 * hash and modifier. The header box is ended before the content runs, and the column is ended
 * last, so the emitted tree nests in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.norvevex

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets as H_2
import androidx.compose.foundation.layout.WindowInsetsSides as J_2
import androidx.compose.foundation.layout.only
import kotlin.jvm.internal.Intrinsics

/**
 * Column padded by [insets], showing [headerLambda] in a box followed by [contentLambda].
 */
class InsetPaddedBoxContent(
    private val insets: H_2,
    private val contentLambda: ComposableLambdaImpl,
    private val headerLambda: ComposableLambdaImpl,
) : (Composer, Int) -> Unit {

    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // When the low two bits of $changed equal 2 and the composer allows skipping, the whole
        // group is skipped, nothing below runs and the earlier output stays.
        if ((`$changed` and 3) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Top is left out, so only the left, right and bottom insets pad the column.
            val sides = J_2.Horizontal + J_2.Bottom
            val windowInsetsPaddingElement = androidx.compose.ui.Modifier.fillMaxWidth().windowInsetsPadding(
                insets.only(sides)
            )
            val boxColumnMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                `$composer`,
                0
            )
            val iComposerApplying = `$composer`.compoundKeyHash
            val currentCompositionLocalMap = `$composer`.currentCompositionLocalMap
            val materializedModifier = (`$composer`).materializeModifier(windowInsetsPaddingElement)
            val constructorLambda = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Aborts through invalidApplier when there is no applier, because no node can be
            // emitted without one.
            if (`$composer`.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            `$composer`.startReusableNode()
            // On first composition at this spot a fresh node is built from the constructor;
            // otherwise the node already recorded in the slot table is reused.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructorLambda)
            } else {
                `$composer`.useNode()
            }
            Updater<ComposeUiNode>(`$composer`).set(boxColumnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(`$composer`).set(currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val SetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one,
            // which skips a node update on ordinary recompositions.
            if (`$composer`.inserting || !Intrinsics.areEqual(
                    `$composer`.rememberedValue(),
                    Integer.valueOf(iComposerApplying)
                )
            ) {
                `$composer`.updateRememberedValue(
                    iComposerApplying);
                    `$composer`.apply(
                    iComposerApplying,
                    SetCompositeKeyHash
                )
            }
            Updater<ComposeUiNode>(`$composer`).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val columnScopeInstance2 = androidx.compose.foundation.layout.ColumnScopeInstance
            val fillElement = columnScopeInstance2.b()
            // Children of the inner box are placed at TopStart.
            val boxMeasurePolicyInstance = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val iComposerApplying2 = `$composer`.compoundKeyHash
            val currentCompositionLocalMap2 = `$composer`.currentCompositionLocalMap
            val materializedModifier2 = (`$composer`).materializeModifier(fillElement)
            if (`$composer`.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(constructorLambda)
            } else {
                `$composer`.useNode()
            }
            Updater<ComposeUiNode>(`$composer`).set(boxMeasurePolicyInstance, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(`$composer`).set(currentCompositionLocalMap2, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (`$composer`.inserting || !Intrinsics.areEqual(
                    `$composer`.rememberedValue(),
                    Integer.valueOf(iComposerApplying2)
                )
            ) {
                `$composer`.updateRememberedValue(
                    iComposerApplying2);
                    `$composer`.apply(
                    iComposerApplying2,
                    SetCompositeKeyHash
                )
            }
            Updater<ComposeUiNode>(`$composer`).set(materializedModifier2, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // The header is emitted inside the box, which endNode then closes, so the content that
            // follows becomes a sibling of the box inside the column.
            headerLambda.invoke(`$composer`, 0)
            `$composer`.endNode()
            // ColumnScopeInstance is passed as the receiver so the content can use column-scoped
            // modifiers; the final endNode closes the column.
            contentLambda.invoke(
                columnScopeInstance2,
                `$composer`,
                6
            )
            `$composer`.endNode()
        }
    }
}
