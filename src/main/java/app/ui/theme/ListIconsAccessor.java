/*
 * Keeps one ListIcons object, built at class initialization, in a public static field.
 */
package app.ui.theme;

public final class ListIconsAccessor {

    public static final ListIcons instance = new ListIcons();
}
