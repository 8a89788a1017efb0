package app.norvevex

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import h0.C_2
import h0.H_2
import h0.J_2
import kotlin.jvm.internal.Intrinsics

/**
 * Column padded by [insets], showing [headerLambda] in a box followed by [contentLambda].
 */
class InsetPaddedBoxContent(
    private val insets: H_2,
    private val contentLambda: ComposableLambdaImpl,
    private val headerLambda: ComposableLambdaImpl,
) : (Composer, Int) -> Unit {

    /**
     * Lays out two nested layout nodes: an outer one padded by the given insets and an inner box
     * holding the header, followed by the content in the outer node's scope.
     */
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // When the low two changed bits equal 2 and the composer is skipping, nothing has changed
        // and the previous output is kept.
        if ((`$changed` and 3) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Combines the sides value from J_2 with 0x20, selecting which edges of the insets
            // apply as padding.
            val sides = J_2.e or 0x20
            val windowInsetsPaddingElement = WindowInsetsPaddingKt.b(
                androidx.compose.foundation.layout.i_2.a,
                h0.t_2(insets, sides)
            )
            val boxColumnMeasurePolicy = androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.layout.a_2.c,
                I0.c_2.a_2.m,
                `$composer`,
                0
            )
            val iComposerApplying = `$composer`.compoundKeyHash
            val currentCompositionLocalMap = `$composer`.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.c(`$composer`, windowInsetsPaddingElement)
            val constructorLambda = ComposeUiNode.Companion.b
            // A composable node can only be emitted when an applier is present; otherwise the call
            // on this line is made first.
            if (`$composer`.applier == null) {
                x0.d_2.a()
            }
            // Each startReusableNode must be matched by one endNode; the header box closes first,
            // then the outer node.
            `$composer`.startReusableNode()
            // Create the node on first composition, otherwise reuse the existing one so its state
            // survives.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructorLambda)
            } else {
                `$composer`.useNode()
            }
            Updater.b(`$composer`, boxColumnMeasurePolicy, ComposeUiNode.Companion.e)
            Updater.b(`$composer`, currentCompositionLocalMap, ComposeUiNode.Companion.d)
            val SetCompositeKeyHash = ComposeUiNode.Companion.f
            // The compound key hash is written only on insert or when it differs from the
            // remembered one, avoiding redundant node updates.
            if (`$composer`.inserting || !Intrinsics.areEqual(
                    `$composer`.rememberedValue(),
                    Integer.valueOf(iComposerApplying)
                )
            ) {
                C_2.a(
                    iComposerApplying,
                    `$composer`,
                    iComposerApplying,
                    SetCompositeKeyHash
                )
            }
            // The modifier is set after the measure policy and locals, matching the order used for
            // the inner node below.
            Updater.b(`$composer`, materializedModifier, ComposeUiNode.Companion.c)
            val columnScopeInstance2 = h0.g_2.a
            val fillElement = columnScopeInstance2.b()
            val boxMeasurePolicyInstance = BoxKt.e(I0.c_2.a_2.a, false)
            val iComposerApplying2 = `$composer`.compoundKeyHash
            val currentCompositionLocalMap2 = `$composer`.currentCompositionLocalMap
            val materializedModifier2 = ComposedModifierKt.c(`$composer`, fillElement)
            if (`$composer`.applier == null) {
                x0.d_2.a()
            }
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(constructorLambda)
            } else {
                `$composer`.useNode()
            }
            Updater.b(`$composer`, boxMeasurePolicyInstance, ComposeUiNode.Companion.e)
            Updater.b(`$composer`, currentCompositionLocalMap2, ComposeUiNode.Companion.d)
            if (`$composer`.inserting || !Intrinsics.areEqual(
                    `$composer`.rememberedValue(),
                    Integer.valueOf(iComposerApplying2)
                )
            ) {
                C_2.a(
                    iComposerApplying2,
                    `$composer`,
                    iComposerApplying2,
                    SetCompositeKeyHash
                )
            }
            Updater.b(`$composer`, materializedModifier2, ComposeUiNode.Companion.c)
            // The header is composed inside the inner box and must run before its endNode.
            headerLambda.invoke(`$composer`, 0)
            `$composer`.endNode()
            // Content is composed after the header box closes, so it sits below it in the outer
            // node; 6 is the changed mask passed to it.
            contentLambda.invoke(
                columnScopeInstance2,
                `$composer`,
                6
            )
            `$composer`.endNode()
        }
    }
}
