/*
 * Captures the arguments of an IconTextField call and replays it when Compose invokes the lambda
 * with a Composer, keeping the field's text, change handler, modifier, hint and painter fixed.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final String hint;
    public final Painter painter;

    public TextFieldLambda(String str, Function1 function1, androidx.compose.ui.Modifier modifier, String str2, Painter painter, int i) {
        this.text = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.hint = str2;
        this.painter = painter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask comes from the constant 1 passed through updateChangedFlags, so every
        // replay gets the same mask.
        int into = RecomposeScopeImplKt.updateChangedFlags(1);
        String hint = this.hint;
        Painter painter = this.painter;
        TextFieldComposablesKt.IconTextField(this.text, this.onValueChange, this.modifier, hint, painter, composer, into);
        return Unit.INSTANCE;
    }
}
