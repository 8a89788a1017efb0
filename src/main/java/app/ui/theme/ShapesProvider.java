/*
 * Returns the static textStyles value from ThemeTextStylesHolder each time it is invoked.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;

public final class ShapesProvider implements Function0 {

    @Override
    public final Object invoke() {
        return ThemeTextStylesHolder.textStyles;
    }
}
