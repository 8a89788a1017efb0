package installer.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Card content that wraps DropDownTextField with a fixed test tag and a label shown in the
 * trailing slot.
 */
public final class DropDownCard implements Function2 {
    public final String value;
    public final Function1<String, Unit> onValueChange;
    public final String label;
    public final boolean enabled;
    public final Function0<Unit> onClose;

    public DropDownCard(String value, Function1 onValueChange, String label, boolean enabled, Function0 onClose) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.enabled = enabled;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 $composer = (androidx.compose.runtime.b_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && $composer.r()) {
            $composer.v();
        } else {
            // The test tag string is a UI-test selector; renaming it breaks tests that look it up.
            androidx.compose.ui.b_2 testTag = androidx.compose.ui.platform.i_2.a(androidx.compose.ui.b_2.a_2.a, "sma_drop_down_card.drop_down_text_field");
            String value = this.value;
            // A new DropDownLabel is built on each composition with the current value, so the
            // trailing text follows that value.
            ComposableLambdaImpl trailingIcon = F0.a_2.c(-1681579646, new DropDownLabel(value), $composer);
            DropDownTextFieldKt.DropDownTextField(value, testTag, this.onValueChange, this.label, null, this.enabled, trailingIcon, this.onClose, $composer, 12582960, 16);
        }
        return Unit.a;
    }
}
