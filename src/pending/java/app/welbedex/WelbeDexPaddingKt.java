package app.welbedex;

import app.layout.BoxWithModifier;
import app.ui.theme.Dimensions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Wraps content in a box padded by the theme's corner radius value, not a padding dimension.
 */
public final class WelbeDexPaddingKt {
    /**
     * The padding argument is unused; the dimension is read through the composion argument.
     */
    public static void WelbeDexPadding(Dimensions padding, Composer composion, Modifier.Companion modifier, Composer child) {
        BoxWithModifier.render(child, androidx.compose.foundation.layout.i_2.c(modifier, Dimensions.getCornerRadius(composion)));
    }
}
