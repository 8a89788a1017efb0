/*
 * Replays a ChoiceChipKt.ChoiceChipContainer call with the chip state, chip data, click handler,
 * modifier, colours and composable content captured at construction. invoke is called with a
 * Composer and an Integer and forwards the stored values, together with a changed mask derived
 * from the stored flags.
 */
package app.donut;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import de.telnevio.apps.android.compose.ui.component.ChoiceChipKt;

import chip.ChipColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComponentInvoker implements Function2 {
    public final ChipState state;
    public final ChipData data;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final ChipColors colors;
    /**
     * Handed to ChoiceChipContainer unchanged on every replay.
     */
    public final ComposableLambdaImpl content;
    public final int flags;

    public ComponentInvoker(ChipState state, ChipData data, Function0 onClick, androidx.compose.ui.Modifier modifier, ChipColors colors, ComposableLambdaImpl content, int flags) {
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
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // ORing with 1 sets bit 0, the Compose force bit. Flags 4 gives 5, and flags 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChipState chipState = this.state;
        ChipData chipData = this.data;
        ChipColors colors = this.colors;
        ComposableLambdaImpl content = this.content;
        ChoiceChipKt.ChoiceChipContainer(chipState, chipData, this.onClick, this.modifier, colors, content, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
