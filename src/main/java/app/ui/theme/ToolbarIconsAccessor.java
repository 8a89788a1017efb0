/*
 * Holds one ToolbarIcons object, created at class initialization, for shared use.
 */
package app.ui.theme;

public final class ToolbarIconsAccessor {

    public static final ToolbarIcons instance = new ToolbarIcons();
}
