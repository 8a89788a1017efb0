/*
 * Holds the content description, painter, enabled flag and click callback for one
 * TopAppBarIconButton call, together with its changed and default masks, and re-issues that call
 * with the Composer passed to invoke.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconButtonLambda implements Function2 {
    public final String contentDescription;
    public final Painter painter;
    public final boolean enabled;
    public final Function0 onClick;
    public final int $$changed;
    public final int $$default;

    public IconButtonLambda(String str, Painter painter, boolean z, Function0 function0, int i, int i2) {
        this.contentDescription = str;
        this.painter = painter;
        this.enabled = z;
        this.onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed mask gets its lowest bit set before updateChangedFlags, e.g. 4
        // becomes 5; the default mask and the onClick callback are forwarded as they were
        // captured.
        TopAppBarKt.TopAppBarIconButton(contentDescription, painter, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
