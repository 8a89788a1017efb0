/*
 * Kotlin Function0 that copies the fixed string through the clipboard copier each time it is
 * invoked and returns Unit. It can be passed wherever a no-argument callback is expected.
 */
package app.ui.modifier;

import app.clip.ClipboardCopier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgumentAction implements Function0 {
    public final ClipboardCopier target;
    public final String argument;

    public ArgumentAction(ClipboardCopier clipboardCopier, String str) {
        this.target = clipboardCopier;
        this.argument = str;
    }

    @Override
    public Object invoke() {
        ClipboardCopier clipboardCopier = this.target;
        String str = this.argument;
        clipboardCopier.copy(str);
        return Unit.INSTANCE;
    }
}
