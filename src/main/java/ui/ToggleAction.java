/*
 * No-argument action that sends the inverse of the captured checked value to onCheckedChange, then
 * returns Unit.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final Function1 onCheckedChange;
    public final boolean checked;

    public ToggleAction(Function1 onCheckedChange, boolean checked) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public Object invoke() {
        // The flip uses the value captured at construction, so a second invoke sends the same
        // value again, e.g. false twice when checked is true.
        this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }
}
