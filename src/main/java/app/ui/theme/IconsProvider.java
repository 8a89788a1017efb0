/*
 * Returns the shared ListIcons object from ListIconsAccessor whenever it is invoked.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;

public final class IconsProvider implements Function0 {

    @Override
    public final Object invoke() {
        return ListIconsAccessor.instance;
    }
}
