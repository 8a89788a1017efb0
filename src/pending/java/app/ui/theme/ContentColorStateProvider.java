/*
 * Unlike the other providers here, builds a fresh DefaultContentColors object every time it is
 * invoked.
 */
package app.ui.theme;

import contentcolor.DefaultContentColors;

import kotlin.jvm.functions.Function0;

public final class ContentColorStateProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new DefaultContentColors();
    }
}
