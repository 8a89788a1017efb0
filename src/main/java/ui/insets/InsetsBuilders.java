/*
 * Factory returning a fresh WindowInsets.Builder on each call.
 */
package ui.insets;

import android.view.WindowInsets;

public final class InsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
