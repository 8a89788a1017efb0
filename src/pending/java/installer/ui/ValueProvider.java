/*
 * Returns the progress of the stored StatusIconType on each call; a source that is not a
 * ProgressIndicator makes invoke throw ClassCastException.
 */
package installer.ui;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final StatusIconType source;

    public ValueProvider(StatusIconType source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return ((StatusIconType.ProgressIndicator) this.source).progress;
    }
}
