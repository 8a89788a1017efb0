package app.ui.theme;

import kotlin.jvm.functions.Function0;

/**
 * Default for themeMetadataLocal.
 */
public final class ThemeMetadataProvider implements Function0 {

    @Override
    public final Object invoke() {
        return null; // no metadata unless the theme is given one
    }
}
