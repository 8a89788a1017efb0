/*
 * Passes the given insets to a WindowInsets builder as its mandatory system gesture insets.
 */
package app.wifi.connect;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class GestureInsetsSetter {
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
