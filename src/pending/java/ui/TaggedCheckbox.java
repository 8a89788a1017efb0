/*
 * Composable lambda that draws a Material3 Checkbox from captured state, tagged for UI tests as
 * sma_checkbox.checkbox, unless Compose lets the group skip.
 */
package ui;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import events2.EventChannel;

import theme.ThemeValues;

public final class TaggedCheckbox implements Function2 {
    public final boolean checked;
    public final Function1<Boolean, Unit> onCheckedChange;
    public final boolean enabled;
    public final ThemeValues colors;
    public final EventChannel interactionSource;

    public TaggedCheckbox(boolean checked,
                          Function1<? super Boolean, Unit> onCheckedChange,
                          boolean enabled,
                          ThemeValues colors,
                          EventChannel interactionSource) {
        this.checked = checked;
        // The cast is unchecked: generics are erased, so no type check happens here at runtime.
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        // Draw unless the low two bits of changed are 0x02 and the composer is skipping; changed
        // 0x02 while skipping jumps to the group end, while changed 0x00 draws.
        if (((changed & 0x03) != 0x02) || !$composer.getSkipping()) {

            // The tag goes on the empty Modifier, so the checkbox gets no modifier other than the
            // test tag from this lambda.
            Modifier taggedModifier =
                    TestTagKt.testTag(Modifier.Companion.$$INSTANCE, "sma_checkbox.checkbox");

            // The flags argument 0x180 | 0x00 equals 0x180, and the trailing 0 fills the final int
            // parameter.
            CheckboxKt.Checkbox(
                    this.checked,
                    this.onCheckedChange,
                    taggedModifier,
                    this.enabled,
                    this.colors,
                    this.interactionSource,
                    $composer,
                    (0x180 | 0x00), 0);

        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
