/*
 * Restart callback for the system-manager badge: when the badge's scope recomposes, invoke casts
 * its first argument to a Composer and calls SystemManagerBadge.showBadge again with the modifier
 * captured at construction, then returns Unit.
 */
package installer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public BadgeContent(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SystemManagerBadge.showBadge(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
