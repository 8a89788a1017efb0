/*
 * Holds a dismiss callback, the current action mode (starting at ActionMode.DEFAULT) and copy,
 * paste, cut and select-all callbacks that start as null. Its static helpers keep an Android Menu
 * matching those callbacks: updateMenuItem decides whether an option's item should exist, and
 * addMenuItem creates it with a platform title.
 */
package ui.actionmode;

import mode.ActionMode;

import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.ui.platform.actionmodecallback.MenuItemOption;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionModeMenu {
    public final Function0<Unit> onDismiss;
    public ActionMode mode;
    public Function0<Unit> onCopy;
    public Function0<Unit> onPaste;
    public Function0<Unit> onCut;
    public Function0<Unit> onSelectAll;

    public ActionModeMenu(Function0<Unit> onDismiss) {
        ActionMode initialMode = ActionMode.DEFAULT;
        this.onDismiss = onDismiss;
        mode = initialMode;
        onCopy = null;
        onPaste = null;
        onCut = null;
        onSelectAll = null;
    }

    public static void addMenuItem(Menu menu, MenuItemOption option) {
        int titleResId;
        // Maps the option's ordinal 0 to 3 to the platform copy, paste, cut and select-all
        // strings; any other ordinal throws NoWhenBranchMatchedException.
        switch (option.ordinal()) {
            case 0:
                titleResId = android.R.string.copy;
                break;
            case 1:
                titleResId = android.R.string.paste;
                break;
            case 2:
                titleResId = android.R.string.cut;
                break;
            case 3:
                titleResId = android.R.string.selectAll;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int order = option.getOrder();
        menu
            .add(
                Menu.NONE,
                option.getId(),
                order,
                titleResId
            )
            // Show the menu item as an action button if there is space
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    public static void updateMenuItem(Menu menu, MenuItemOption option, Function0<Unit> action) {
        int id = option.getId();
        // Only changes the menu on a mismatch, so repeated calls never add a duplicate item or
        // remove a missing one.
        if (action != null && menu.findItem(id) == null) {
            addMenuItem(menu, option);
        } else if (action == null && menu.findItem(id) != null) {
            menu.removeItem(id);
        }
    }
}
