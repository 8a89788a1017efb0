/*
 * As a no-argument function, returns the static ButtonStyleHolder instance every time it is
 * invoked.
 */
package app.ui.theme;

import app.ui.button.ButtonStyleHolder;

import kotlin.jvm.functions.Function0;

public final class ElevationProvider implements Function0 {

    @Override
    public final Object invoke() {
        return ButtonStyleHolder.instance;
    }
}
