/*
 * Composable lambda that draws CheckboxDefaults.label for the captured label and checked state, or
 * skips when Compose allows it.
 */
package ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxLabelContent implements Function2 {
    public final String label;
    public final boolean checked;

    public CheckboxLabelContent(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        // Skipping needs the low two flag bits to equal 0x02 and the composer to be skipping;
        // flags 0x03, or a composer that is not skipping, draw the label.
        if (((changed & 0x03) != 0x02) || !$composer.getSkipping()) {
            // The modifier is null and both colors are 0L; 0x30000 | 0x10000 equals 0x30000, since
            // that bit is already set.
            CheckboxDefaults.INSTANCE.label(this.label, null, this.checked, 0L, 0L, $composer, (0x30000 | 0x10000));
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
