/*
 * Returns the shared DimensionsAccessor instance each time it is invoked, taking no arguments.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;

public final class DimensionsProvider implements Function0 {

    @Override
    public final Object invoke() {
        return DimensionsAccessor.instance;
    }
}
