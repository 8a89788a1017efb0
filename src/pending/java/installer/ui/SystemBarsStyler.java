/*
 * Side-effect callback that applies a color to the system bars of one window. invoke wraps the
 * view in a ViewWindowInsetsController, chooses a SystemBarsController subclass by the device's
 * SDK level, and then sets bar color, appearance and navigation bar contrast, with a separate path
 * for SDK 35.
 */
package installer.ui;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.color.ColorKt;
import app.view.SystemBarsController;
import app.view.SystemBarsControllerApi26;
import app.view.SystemBarsControllerApi30;
import app.view.SystemBarsControllerApi35;
import app.view.SystemBarsControllerBase;
import app.view.ViewWindowInsetsController;

public final class SystemBarsStyler implements Function0 {
    public final Window window;
    public final View view;
    public final Context context;
    public final long color;

    public SystemBarsStyler(Window window, View view, Context context, long color) {
        this.window = window;
        this.view = view;
        this.context = context;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Window window = this.window;
        View view = this.view;
        ViewWindowInsetsController viewWindowInsetsController = new ViewWindowInsetsController(view);
        // Checks run from the highest level down, so SDK 33 gets the Api30 controller, SDK 28 the
        // Api26 one and anything below 26 the base controller; SDK 36 still gets Api35.
        SystemBarsController base = Build.VERSION.SDK_INT >= 35 ? new SystemBarsControllerApi35(window, viewWindowInsetsController) :
                Build.VERSION.SDK_INT >= 30 ? new SystemBarsControllerApi30(window, viewWindowInsetsController) :
                        Build.VERSION.SDK_INT >= 26 ? new SystemBarsControllerApi26(window, viewWindowInsetsController) :
                                new SystemBarsControllerBase(window, viewWindowInsetsController);
        // Only exactly SDK 35 takes this branch; SDK 36 and later use the Api35 controller but
        // fall through to the else path.
        if (Build.VERSION.SDK_INT == 35) {
            // Night mode 2 is UiModeManager.MODE_NIGHT_YES; any other mode, including automatic,
            // counts as light here, which decides the appearance flag and whether contrast is
            // enforced.
            boolean isDark = this.context.getSystemService(UiModeManager.class).getNightMode() == 2;
            base.setBarColor(ColorKt.toArgb(color));
            base.setAppearance(!isDark);
            this.window.setNavigationBarContrastEnforced(isDark);
        } else {
            base.setBarColor(ColorKt.toArgb(color));
            base.setAppearance(ColorKt.toArgb(color));
            // The navigation bar color is set to 0, a fully transparent ARGB value, after the
            // controller has applied its own color.
            this.window.setNavigationBarColor(0);
            // setNavigationBarContrastEnforced exists only from API 29, so older devices skip the
            // helper call.
            if (Build.VERSION.SDK_INT >= 29) {
                NavigationBarContrast.disableNavigationBarContrast(this.window);
            }
        }
        return Unit.INSTANCE;
    }
}
