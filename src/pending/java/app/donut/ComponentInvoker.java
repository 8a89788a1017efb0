package app.donut;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import de.telnevio.apps.android.compose.ui.component.ChoiceChipKt;

import chip.ChipColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart lambda for ChoiceChipContainer, holding the chip state, its data, the click handler and
 * the content lambda.
 */
public final class ComponentInvoker implements Function2 {
    public final ChipState state;
    public final ChipData data;
    public final Function0 onClick;
    public final androidx.compose.ui.b_2 modifier;
    public final ChipColors colors;
    public final ComposableLambdaImpl content;
    public final int flags;

    public ComponentInvoker(ChipState state, ChipData data, Function0 onClick, androidx.compose.ui.b_2 modifier, ChipColors colors, ComposableLambdaImpl content, int flags) {
        this.state = state;
        this.data = data;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.b_2 currentComposer = (androidx.compose.runtime.b_2) composer;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart; the caller's mask supplies the remaining bits.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        ChipState chipState = this.state;
        ChipData chipData = this.data;
        ChipColors colors = this.colors;
        ComposableLambdaImpl content = this.content;
        // content is the composable slot drawn inside the container; the order must match
        // ChoiceChipContainer's parameters.
        ChoiceChipKt.ChoiceChipContainer(chipState, chipData, this.onClick, this.modifier, colors, content, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
