/*
 * Draws a choice chip in two steps. SmaChoiceChip turns selected, size and the theme into ChipData
 * colors and ChipState dimensions, wraps the text in a ChoiceChipContent lambda and passes
 * everything to ChoiceChipContainer. The container builds the chip's modifier chain and emits one
 * layout node with a Box measure policy around that lambda. Both follow the Compose calling
 * convention: they fold their inputs into a dirty bitmask of three bits per slot, skip the body
 * when every slot is unchanged, and register a restart lambda that re-enters them with the
 * original arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package de.telnevio.apps.android.compose.ui.component

import androidx.compose.ui.Alignment as e_2
import androidx.compose.ui.graphics.RectangleShape as r1_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier as b_2
import androidx.compose.ui.node.ComposeUiNode
import designsystem.ChipData
import designsystem.ChipState
import designsystem.ChoiceChipContainerRestart
import app.donut.ChoiceChipContent
import designsystem.NoOpAction
import designsystem.SmaChoiceChipRestart
import app.donut.WhenFallback
import androidx.compose.foundation.shape.RoundedCornerShape as f_2
import Y8.AppColors
import app.ui.theme.Dimensions
import app.ui.theme.AppTheme as ThemeLocals

/**
 * Slots in changed start at bit 1 in this order: chipState, chipData, a slot checked against the
 * constant true, onClick, modifier, colors and content. Because of that extra slot, onClick and
 * every later parameter sit one slot after their parameter position.
 */
fun ChoiceChipContainer(
    chipState: ChipState,
    chipData: ChipData,
    onClick: (() -> Unit)?,
    modifier: b_2,
    colors: e_2,
    content: ComposableLambdaImpl,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(1006451184)
    // A slot the caller left at 0 is filled by comparing with the last composition. 0b10 in the
    // slot means different (4 for chipState) and 0b01 means same (2); slots the caller already set
    // are kept.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(chipState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(chipData)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(true)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(colors)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
    }
    // The mask keeps bit 0, the force flag, and the low bit of all seven slots. If every slot
    // reads same, dirty is 2+16+128+1024+8192+65536+524288 = 599186 and the body may be skipped;
    // one slot reading different, or a set bit 0, runs it.
    if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The minimum height comes first, then the rounded clip, so the rectangular background and
        // the clickable indication are cut to the rounded shape. The border uses the same radius
        // so its outline matches.
        val sizedModifier = androidx.compose.ui.Modifier.heightIn(min = chipState.height)
        val cornerRadius = chipState.cornerRadius
        val clipped = sizedModifier.clip(f_2(cornerRadius))
        val rectangle = r1_2
        val background = clipped.background(chipData.backgroundColor, rectangle)
        val dimensionsLocal = ThemeLocals.LocalDimensions
        composerImpl.consume(dimensionsLocal) as Dimensions
        val strokeWidth = Dimensions.strokeWidth(composerImpl)
        val shape = f_2(cornerRadius)
        val bordered = background.border(strokeWidth, chipData.borderColor, shape)
        val enabled = onClick != null
        composerImpl.startReplaceGroup(-828230750)
        // Without a click action the chip is not clickable and gets a remembered no-op.
        val clickAction: () -> Unit
        if (onClick == null) {
            composerImpl.startReplaceGroup(-828230409)
            // Remembering the no-op keeps one instance across recompositions, so clickable is not
            // handed a new lambda each time.
            var noOp = composerImpl.rememberedValue()
            if (noOp === androidx.compose.runtime.Composer.Empty) {
                noOp = NoOpAction(0)
                composerImpl.updateRememberedValue(noOp)
            }
            clickAction = noOp as () -> Unit
            composerImpl.endReplaceGroup()
        } else {
            clickAction = onClick
        }
        composerImpl.endReplaceGroup()
        val clickable = bordered.clickable(enabled = enabled, onClick = clickAction)
        composerImpl.consume(dimensionsLocal) as Dimensions
        // Because it follows clickable, this padding lies inside the touch area. The caller's
        // modifier is appended last, so it applies inside the padding rather than around the chip.
        val padded = clickable.padding(horizontal = Dimensions.mediumPadding(composerImpl), vertical = chipState.verticalPadding).then(modifier)
        // Moves the colors slot (bits 16-18) to bits 4-6 and the content slot (bits 19-21) to bits
        // 10-12; only the content bits are read below.
        val contentChanged = ((dirty shr 9) and 0x1c00) or ((dirty shr 12) and 0x70)
        // colors, an Alignment, becomes the Box content alignment, and minimum constraints are not
        // passed on to the content.
        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(colors, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val compositionLocalMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materializeModifier(padded)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        // A node is created on first composition and reused afterwards. Each Updater.set call
        // below applies its value only when inserting or when the value differs from the stored
        // one.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        // The 6 marks BoxScopeInstance as static. The lambda's own slot gets the content bits,
        // moved from bits 10-12 down to 4-6.
        content.invoke(androidx.compose.foundation.layout.BoxScopeInstance, composerImpl, ((contentChanged shr 6) and 0x70) or 6)
        composerImpl.endNode()
    }
    // The restart lambda reruns this function with the same arguments and the caller's original
    // changed value, not dirty.
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(ChoiceChipContainerRestart(chipState, chipData, onClick, modifier, colors, content, changed))
    }
}

fun SmaChoiceChip(
    text: String,
    modifier: b_2,
    restartArg: Int,
    restartMask: Int,
    size: SmaChoiceChipSize,
    colors: e_2,
    selected: Boolean,
    onClick: (() -> Unit)?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(-2144262025)
    val textChanged = composerImpl.changed(text)
    var arg = restartArg
    var mask = 2
    // Only text, modifier, selected and onClick are compared, in slots 0, 1, 7 and 9. 0xd80 marks
    // slots 2 and 3 static, and the other slots come only from the caller's changed value.
    val dirty = changed or (if (textChanged) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or 0xd80 or
        (if (composerImpl.changed(selected)) 8388608 else 4194304) or
        (if (composerImpl.changedInstance(onClick)) 536870912 else 268435456)
    // Skipping needs bit 0 clear and the low bit of all ten slots set, which gives 306783378.
    // Slots 4, 5, 6 and 8 are never filled here, so the caller must report them as same or static.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        mask = restartMask
    } else {
        composerImpl.startReplaceGroup(1277855200)
        // True only when the selected slot holds 0b10 (8388608), meaning selected differs from the
        // last composition.
        val selectedChanged = (dirty and 0x1c00000) == 8388608
        var rememberedStyle = composerImpl.rememberedValue()
        if (selectedChanged || rememberedStyle === androidx.compose.runtime.Composer.Empty) {
            // A selected chip gets Selected and any other chip gets Enabled. This runs only when
            // selected changed or nothing is remembered yet.
            rememberedStyle =
                if (selected) SmaChoiceChipStyle.Selected
                else if (!selected) SmaChoiceChipStyle.Enabled
                else SmaChoiceChipStyle.Disabled
            composerImpl.updateRememberedValue(rememberedStyle)
        }
        val smaChoiceChipStyle = rememberedStyle as SmaChoiceChipStyle
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-1419209630)
        // Style ordinal 0 uses outline, surface and onSurface, and 1 uses selectedOutline,
        // selectedBackground and onSurface. Ordinals 2 and 3 put disabledContent or pressedContent
        // around disabledBackground, and 4 puts error around surface. Any other ordinal throws the
        // error built by WhenFallback.
        val chipData: ChipData = when (smaChoiceChipStyle.ordinal) {
            0 -> {
                composerImpl.startReplaceGroup(-1645465973)
                val colorsLocal = ThemeLocals.LocalColors
                val outline = (composerImpl.consume(colorsLocal) as AppColors).outline
                val surface = (composerImpl.consume(colorsLocal) as AppColors).surface
                val onSurface = (composerImpl.consume(colorsLocal) as AppColors).onSurface
                val data = ChipData(outline, surface, onSurface)
                composerImpl.endReplaceGroup()
                data
            }
            1 -> {
                composerImpl.startReplaceGroup(-1645458860)
                val colorsLocal = ThemeLocals.LocalColors
                val selectedOutline = (composerImpl.consume(colorsLocal) as AppColors).selectedOutline
                val selectedBackground = (composerImpl.consume(colorsLocal) as AppColors).selectedBackground
                val onSurface = (composerImpl.consume(colorsLocal) as AppColors).onSurface
                val data = ChipData(selectedOutline, selectedBackground, onSurface)
                composerImpl.endReplaceGroup()
                data
            }
            2 -> {
                composerImpl.startReplaceGroup(-1645451458)
                val colorsLocal = ThemeLocals.LocalColors
                val disabledContent = (composerImpl.consume(colorsLocal) as AppColors).disabledContent
                val disabledBackground = (composerImpl.consume(colorsLocal) as AppColors).disabledBackground
                val disabledContent1 = (composerImpl.consume(colorsLocal) as AppColors).disabledContent
                val data = ChipData(disabledContent, disabledBackground, disabledContent1)
                composerImpl.endReplaceGroup()
                data
            }
            3 -> {
                composerImpl.startReplaceGroup(-1645443394)
                val colorsLocal = ThemeLocals.LocalColors
                val pressedContent = (composerImpl.consume(colorsLocal) as AppColors).pressedContent
                val disabledBackground = (composerImpl.consume(colorsLocal) as AppColors).disabledBackground
                val pressedContent1 = (composerImpl.consume(colorsLocal) as AppColors).pressedContent
                val data = ChipData(pressedContent, disabledBackground, pressedContent1)
                composerImpl.endReplaceGroup()
                data
            }
            4 -> {
                composerImpl.startReplaceGroup(-1645435797)
                val colorsLocal = ThemeLocals.LocalColors
                val error = (composerImpl.consume(colorsLocal) as AppColors).error
                val surface = (composerImpl.consume(colorsLocal) as AppColors).surface
                val error1 = (composerImpl.consume(colorsLocal) as AppColors).error
                val data = ChipData(error, surface, error1)
                composerImpl.endReplaceGroup()
                data
            }
            else -> throw WhenFallback.error(composerImpl, -1645466667, false)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(1666178970)
        // Size ordinals 0 and 1 differ only in the second value, tinySpacing or mediumPadding.
        // Ordinal 2 takes its first value from a dimension resource and its second from
        // cornerRadius. All three end with smallPadding, and other ordinals throw.
        val chipState: ChipState = when (size.ordinal) {
            0 -> {
                composerImpl.startReplaceGroup(1657278746)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                composerImpl.consume(dimensionsLocal) as Dimensions
                val borderWidth = Dimensions.borderWidth(composerImpl)
                composerImpl.consume(dimensionsLocal) as Dimensions
                val tinySpacing = Dimensions.tinySpacing(composerImpl)
                composerImpl.consume(dimensionsLocal) as Dimensions
                val smallPadding = Dimensions.smallPadding(composerImpl)
                val state = ChipState(borderWidth, tinySpacing, smallPadding)
                composerImpl.endReplaceGroup()
                state
            }
            1 -> {
                composerImpl.startReplaceGroup(1657285529)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                composerImpl.consume(dimensionsLocal) as Dimensions
                val borderWidth = Dimensions.borderWidth(composerImpl)
                composerImpl.consume(dimensionsLocal) as Dimensions
                val mediumPadding = Dimensions.mediumPadding(composerImpl)
                composerImpl.consume(dimensionsLocal) as Dimensions
                val smallPadding = Dimensions.smallPadding(composerImpl)
                val state = ChipState(borderWidth, mediumPadding, smallPadding)
                composerImpl.endReplaceGroup()
                state
            }
            2 -> {
                composerImpl.startReplaceGroup(1657292252)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                composerImpl.consume(dimensionsLocal) as Dimensions
                composerImpl.startReplaceGroup(-488887375)
                val height = androidx.compose.ui.res.dimensionResource(2131166052)
                composerImpl.endReplaceGroup()
                composerImpl.consume(dimensionsLocal) as Dimensions
                val cornerRadius = Dimensions.cornerRadius(composerImpl)
                composerImpl.consume(dimensionsLocal) as Dimensions
                val smallPadding = Dimensions.smallPadding(composerImpl)
                val state = ChipState(height, cornerRadius, smallPadding)
                composerImpl.endReplaceGroup()
                state
            }
            else -> throw WhenFallback.error(composerImpl, 1657277657, false)
        }
        composerImpl.endReplaceGroup()
        // ChoiceChipContent captures chipData and text; composableLambda keeps it under a fixed
        // key in this group as a tracked lambda.
        val content = androidx.compose.runtime.internal.composableLambda(composerImpl, 340318894, true, ChoiceChipContent(chipData, text))
        arg = 1
        // The changed value maps this call's slots onto the container's. Modifier bits 4-6 move to
        // 13-15 and onClick bits 28-30 move to 10-12, while 0x180180 and 0x30000 mark the
        // constant-true, content and colors slots static. chipState and chipData stay 0, so the
        // container compares them itself.
        ChoiceChipContainer(
            chipState,
            chipData,
            onClick,
            modifier,
            colors,
            content,
            composerImpl,
            ((dirty shl 9) and 0xe000) or (((dirty shr 18) and 0x1c00) or 0x180180) or 0x30000
        )
    }
    // arg and mask reach the restart lambda as 1 and 2 after a full run, or as restartArg and
    // restartMask after a skip.
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(SmaChoiceChipRestart(text, modifier, arg, mask, size, colors, selected, onClick, changed))
    }
}
