/*
 * Returns the shared ToolbarIcons instance from ToolbarIconsAccessor on each invocation.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;

public final class ToolbarIconsProvider implements Function0 {

    @Override
    public final Object invoke() {
        return ToolbarIconsAccessor.instance;
    }
}
