/*
 * Holds every argument of an ActivePowerMethodItem call. When Compose invokes it with a Composer,
 * it calls that composable again with the same values, so the item can be restarted during
 * recomposition.
 */
package app.composeui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import styles.TextStyle2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconButtonLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final TextStyle2 shape;
    public final Function3 content;
    /**
     * Used as the changed mask of the replayed call, not as a visual level.
     */
    public final int elevationLevel;
    /**
     * Passed unchanged as the last argument of the item call.
     */
    public final int tintLevel;

    public IconButtonLambda(String str, Function0 function0, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, TextStyle2 textStyle2, Function3 function3, int i, int i2) {
        this.label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.shape = textStyle2;
        this.content = function3;
        this.elevationLevel = i;
        this.tintLevel = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of elevationLevel is forced on and the result goes through
        // updateChangedFlags, e.g. 4 enters as 5; tintLevel follows unchanged as the final
        // argument.
        int into = RecomposeScopeImplKt.updateChangedFlags(this.elevationLevel | 1);
        Function3 function3 = this.content;
        int tintLevel = this.tintLevel;
        ActivePowerMethodContent.ActivePowerMethodItem(this.label, this.onClick, this.modifier, this.enabled, this.selected, this.shape, function3, composer, into, tintLevel);
        return Unit.INSTANCE;
    }
}
