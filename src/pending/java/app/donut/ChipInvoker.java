/*
 * Captures the arguments of one ChoiceChipKt.ChoiceChip call and replays that call when invoked
 * with a Composer and an Integer. The fields are final, so every replay draws the chip with the
 * values seen at construction, and a different selection or click handler needs a new instance.
 */
package app.donut;

import de.telnevio.apps.android.compose.ui.component.ChoiceChipKt;
import de.telnevio.apps.android.compose.ui.component.SmaChoiceChipSize;

import chip.ChipColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipInvoker implements Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final int width;
    public final int height;
    public final SmaChoiceChipSize size;
    public final ChipColors colors;
    public final boolean selected;
    public final Function0 onClick;

    public ChipInvoker(String label, androidx.compose.ui.Modifier modifier, int width, int height, SmaChoiceChipSize size, ChipColors colors, boolean selected, Function0 onClick, int flags) {
        this.label = label;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.size = size;
        this.colors = colors;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The other invokers OR their stored flags with 1, but this one uses the fixed 102457345,
        // so the mask passed to ChoiceChip is the same on every replay.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(102457345);
        SmaChoiceChipSize size = this.size;
        ChipColors colors = this.colors;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        ChoiceChipKt.ChoiceChip(this.label, this.modifier, this.width, this.height, size, colors, selected, onClick, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
