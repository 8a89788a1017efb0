/*
 * Hands back the static AltPalette instance on every invocation, taking no arguments.
 */
package app.ui.theme;

import Y8.AltPalette;

import kotlin.jvm.functions.Function0;

public final class LightColorSchemeProvider implements Function0 {

    @Override
    public final Object invoke() {
        return AltPalette.instance;
    }
}
