package de.telnevio.apps.android.compose.ui.component

import I0.e_2
import P0.r1_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.b_2
import androidx.compose.ui.node.ComposeUiNode
import designsystem.ChipData
import designsystem.ChipState
import designsystem.ChoiceChipContainerRestart
import app.donut.ChoiceChipContent
import designsystem.NoOpAction
import designsystem.SmaChoiceChipRestart
import app.donut.WhenFallback
import m0.f_2
import Y8.AppColors
import app.ui.theme.Dimensions
import theme.ThemeLocals

/**
 * Draws the chip with the given height, rounded clip, background, border, optional click handling
 * and padding, then lays out content inside a Box.
 */
fun ChoiceChipContainer(
    chipState: ChipState,
    chipData: ChipData,
    onClick: (() -> Unit)?,
    modifier: b_2,
    colors: e_2,
    content: ComposableLambdaImpl,
    composer: androidx.compose.runtime.b_2,
    changed: Int
) {
    val composerImpl = composer.o(1006451184)
    // Each parameter has a 3-bit slot in dirty. When the caller leaves a slot at 0, the value is
    // compared here: 4 means changed and 2 means the same. For chipData, 32 means changed and 16
    // means the same.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.I(chipState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.I(chipData)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // This slot always compares the constant true.
        dirty = dirty or (if (composerImpl.c(true)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.k(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.I(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.I(colors)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.k(content)) 1048576 else 524288)
    }
    // 599186 is 0x92492, which means every slot reads "same" and the lowest bit is clear. Only
    // then, and only if the composer allows it, is the body skipped.
    if ((dirty and 0x92493) == 599186 && composerImpl.r()) {
        composerImpl.v()
    } else {
        val sizedModifier = i_2.b(b_2.a_2.a, chipState.height, 0.0f, 2)
        val cornerRadius = chipState.cornerRadius
        val clipped = M0.e_2.a(sizedModifier, f_2.a(cornerRadius))
        val rectangle = r1_2.a
        val background = androidx.compose.foundation.a_2.b(clipped, chipData.backgroundColor, rectangle)
        val dimensionsLocal = ThemeLocals.LocalDimensions
        composerImpl.w(dimensionsLocal) as Dimensions
        val strokeWidth = Dimensions.strokeWidth(composerImpl)
        val shape = f_2.a(cornerRadius)
        val bordered = d0.c_2.a(background, strokeWidth, chipData.borderColor, shape)
        // The chip is clickable only when onClick is non-null.
        val enabled = onClick != null
        composerImpl.J(-828230750)
        // Without a click action the chip is not clickable and gets a remembered no-op.
        val clickAction: () -> Unit
        if (onClick == null) {
            composerImpl.J(-828230409)
            var noOp = composerImpl.f()
            if (noOp === androidx.compose.runtime.b_2.a_2.a) {
                noOp = NoOpAction(0)
                composerImpl.B(noOp)
            }
            clickAction = noOp as () -> Unit
            composerImpl.U(false)
        } else {
            clickAction = onClick
        }
        composerImpl.U(false)
        val clickable = ClickableKt.c(bordered, enabled, null, clickAction, 6)
        composerImpl.w(dimensionsLocal) as Dimensions
        val padded = PaddingKt.f(clickable, Dimensions.mediumPadding(composerImpl), chipState.verticalPadding).e(modifier)
        // Moves the content slot into the position the content lambda reads for its second
        // parameter.
        val contentChanged = ((dirty shr 9) and 0x1c00) or ((dirty shr 12) and 0x70)
        val measurePolicy = BoxKt.e(colors, false)
        val compositeKeyHash = composerImpl.P
        val compositionLocalMap = composerImpl.Q()
        val materializedModifier = ComposedModifierKt.c(composerImpl, padded)
        val constructor = ComposeUiNode.Companion.b
        composerImpl.q()
        // A new node is created while inserting. Otherwise the existing node is reused.
        if (composerImpl.O) {
            composerImpl.t(constructor)
        } else {
            composerImpl.z()
        }
        Updater.b(composerImpl, measurePolicy, ComposeUiNode.Companion.e)
        Updater.b(composerImpl, compositionLocalMap, ComposeUiNode.Companion.d)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        // The key hash is written only on insertion or when the stored value differs.
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            b0.c_2.a(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composerImpl, materializedModifier, ComposeUiNode.Companion.c)
        content.g(androidx.compose.foundation.layout.b_2.a, composerImpl, ((contentChanged shr 6) and 0x70) or 6)
        composerImpl.U(true)
    }
    // The restart lambda calls the function again with the same arguments and the original changed
    // bits.
    val recomposeScope = composerImpl.W()
    if (recomposeScope != null) {
        recomposeScope.d = ChoiceChipContainerRestart(chipState, chipData, onClick, modifier, colors, content, changed)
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
    composer: androidx.compose.runtime.b_2,
    changed: Int
) {
    val composerImpl = composer.o(-2144262025)
    val textChanged = composerImpl.I(text)
    var arg = restartArg
    var mask = 2
    // restartArg and restartMask get fixed bits, while size and colors are never compared. Because
    // of this, a change to size or colors alone does not stop skipping.
    val dirty = changed or (if (textChanged) 4 else 2) or (if (composerImpl.I(modifier)) 32 else 16) or 0xd80 or
        (if (composerImpl.c(selected)) 8388608 else 4194304) or
        (if (composerImpl.k(onClick)) 536870912 else 268435456)
    // 306783378 is 0x12492492, which means every compared slot reads "same". Then the stored mask
    // is kept for the restart.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.r()) {
        composerImpl.v()
        mask = restartMask
    } else {
        composerImpl.J(1277855200)
        // The selected slot sits in bits 22 to 24, and 8388608 is its "changed" value.
        val selectedChanged = (dirty and 0x1c00000) == 8388608
        var rememberedStyle = composerImpl.f()
        if (selectedChanged || rememberedStyle === androidx.compose.runtime.b_2.a_2.a) {
            // The style is remembered and recomputed only when selected changes, giving Selected
            // when true and Enabled otherwise.
            rememberedStyle =
                if (selected) SmaChoiceChipStyle.Selected
                else if (!selected) SmaChoiceChipStyle.Enabled
                else SmaChoiceChipStyle.Disabled
            composerImpl.B(rememberedStyle)
        }
        val smaChoiceChipStyle = rememberedStyle as SmaChoiceChipStyle
        composerImpl.U(false)
        composerImpl.J(-1419209630)
        // Style ordinals 0 to 4 map to border, background and content colour triples. Any other
        // ordinal throws.
        val chipData: ChipData = when (smaChoiceChipStyle.ordinal) {
            0 -> {
                composerImpl.J(-1645465973)
                val colorsLocal = ThemeLocals.LocalColors
                val outline = (composerImpl.w(colorsLocal) as AppColors).outline
                val surface = (composerImpl.w(colorsLocal) as AppColors).surface
                val onSurface = (composerImpl.w(colorsLocal) as AppColors).onSurface
                val data = ChipData(outline, surface, onSurface)
                composerImpl.U(false)
                data
            }
            1 -> {
                composerImpl.J(-1645458860)
                val colorsLocal = ThemeLocals.LocalColors
                val selectedOutline = (composerImpl.w(colorsLocal) as AppColors).selectedOutline
                val selectedBackground = (composerImpl.w(colorsLocal) as AppColors).selectedBackground
                val onSurface = (composerImpl.w(colorsLocal) as AppColors).onSurface
                val data = ChipData(selectedOutline, selectedBackground, onSurface)
                composerImpl.U(false)
                data
            }
            2 -> {
                composerImpl.J(-1645451458)
                val colorsLocal = ThemeLocals.LocalColors
                val disabledContent = (composerImpl.w(colorsLocal) as AppColors).disabledContent
                val disabledBackground = (composerImpl.w(colorsLocal) as AppColors).disabledBackground
                val disabledContent1 = (composerImpl.w(colorsLocal) as AppColors).disabledContent
                val data = ChipData(disabledContent, disabledBackground, disabledContent1)
                composerImpl.U(false)
                data
            }
            3 -> {
                composerImpl.J(-1645443394)
                val colorsLocal = ThemeLocals.LocalColors
                val pressedContent = (composerImpl.w(colorsLocal) as AppColors).pressedContent
                val disabledBackground = (composerImpl.w(colorsLocal) as AppColors).disabledBackground
                val pressedContent1 = (composerImpl.w(colorsLocal) as AppColors).pressedContent
                val data = ChipData(pressedContent, disabledBackground, pressedContent1)
                composerImpl.U(false)
                data
            }
            4 -> {
                composerImpl.J(-1645435797)
                val colorsLocal = ThemeLocals.LocalColors
                val error = (composerImpl.w(colorsLocal) as AppColors).error
                val surface = (composerImpl.w(colorsLocal) as AppColors).surface
                val error1 = (composerImpl.w(colorsLocal) as AppColors).error
                val data = ChipData(error, surface, error1)
                composerImpl.U(false)
                data
            }
            else -> throw WhenFallback.error(composerImpl, -1645466667, false)
        }
        composerImpl.U(false)
        composerImpl.J(1666178970)
        // Size ordinals 0 to 2 choose the height, corner radius and padding. Any other ordinal
        // throws.
        val chipState: ChipState = when (size.ordinal) {
            0 -> {
                composerImpl.J(1657278746)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                composerImpl.w(dimensionsLocal) as Dimensions
                val borderWidth = Dimensions.borderWidth(composerImpl)
                composerImpl.w(dimensionsLocal) as Dimensions
                val tinySpacing = Dimensions.tinySpacing(composerImpl)
                composerImpl.w(dimensionsLocal) as Dimensions
                val smallPadding = Dimensions.smallPadding(composerImpl)
                val state = ChipState(borderWidth, tinySpacing, smallPadding)
                composerImpl.U(false)
                state
            }
            1 -> {
                composerImpl.J(1657285529)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                composerImpl.w(dimensionsLocal) as Dimensions
                val borderWidth = Dimensions.borderWidth(composerImpl)
                composerImpl.w(dimensionsLocal) as Dimensions
                val mediumPadding = Dimensions.mediumPadding(composerImpl)
                composerImpl.w(dimensionsLocal) as Dimensions
                val smallPadding = Dimensions.smallPadding(composerImpl)
                val state = ChipState(borderWidth, mediumPadding, smallPadding)
                composerImpl.U(false)
                state
            }
            2 -> {
                composerImpl.J(1657292252)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                composerImpl.w(dimensionsLocal) as Dimensions
                composerImpl.J(-488887375)
                val height = l1.c_2.a(2131166052, composerImpl)
                composerImpl.A()
                composerImpl.w(dimensionsLocal) as Dimensions
                val cornerRadius = Dimensions.cornerRadius(composerImpl)
                composerImpl.w(dimensionsLocal) as Dimensions
                val smallPadding = Dimensions.smallPadding(composerImpl)
                val state = ChipState(height, cornerRadius, smallPadding)
                composerImpl.U(false)
                state
            }
            else -> throw WhenFallback.error(composerImpl, 1657277657, false)
        }
        composerImpl.U(false)
        val content = F0.a_2.c(340318894, ChoiceChipContent(chipData, text), composerImpl)
        // arg becomes 1 only after a full composition, and this value is handed to the restart
        // lambda.
        arg = 1
        // Moves this call's modifier and onClick change bits into the container's slots and gives
        // the remaining slots fixed values, so those are not compared there.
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
    val recomposeScope = composerImpl.W()
    if (recomposeScope != null) {
        recomposeScope.d = SmaChoiceChipRestart(text, modifier, arg, mask, size, colors, selected, onClick, changed)
    }
}
