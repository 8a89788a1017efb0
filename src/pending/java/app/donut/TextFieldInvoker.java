/*
 * Holds the title, subtitle, their colours and their text styles, and replays a
 * DonutIndicator.donutLabels call with them when invoked with a Composer and an Integer.
 */
package app.donut;

import text.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final long color;
    public final long subtitleColor;
    public final TextStyle2 titleStyle;
    public final TextStyle2 subtitleStyle;

    public TextFieldInvoker(String title, String subtitle, long color, long subtitleColor, TextStyle2 titleStyle, TextStyle2 subtitleStyle, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.subtitleColor = subtitleColor;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The expression 1 | 0 | 0 | 0 evaluates to 1, so only bit 0, the force bit, is set before
        // updateChangedFlags runs. The mask is therefore the same on every replay.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | 0 | 0 | 0);
        TextStyle2 titleStyle = this.titleStyle;
        TextStyle2 subtitleStyle = this.subtitleStyle;
        DonutIndicator.donutLabels(this.title, this.subtitle, this.color, this.subtitleColor, titleStyle, subtitleStyle, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
