/*
 * Composable body for a drop-down card. It renders a DropDownTextField bound to the stored value,
 * change callback, label, enabled flag and close callback. A DropDownLabel built from the same
 * value fills the trailing slot. The test tag on the field lets UI tests locate it.
 */
package installer.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips only when the caller reports the inputs unchanged and the composer is able to
        // skip; in every other case the field is rebuilt.
        if ((((Number) changedArg).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier testTag = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "sma_drop_down_card.drop_down_text_field");
            String value = this.value;
            // The trailing slot shows the current value again through DropDownLabel, wrapped with
            // composableLambda so the composer tracks it as its own group.
            ComposableLambdaImpl trailingIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -1681579646, true, new DropDownLabel(value));
            DropDownTextFieldKt.DropDownTextField(value, testTag, this.onValueChange, this.label, null, this.enabled, trailingIcon, this.onClose, $composer, 12582960, 16);
        }
        return Unit.INSTANCE;
    }
}
