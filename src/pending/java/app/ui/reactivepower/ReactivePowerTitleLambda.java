/*
 * Holds the modifier from the last ReactivePowerTitle call and passes it back on replay with the
 * fixed mask from updateChangedFlags(1).
 */
package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for ReactivePowerTitle that keeps only the modifier it was given.
 */
public final class ReactivePowerTitleLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion $modifier;

    /**
     * The changed value is accepted but not stored, so replays never see the caller's original
     * mask.
     */
    public ReactivePowerTitleLambda(androidx.compose.ui.Modifier.Companion modifier,int changed) {
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReactivePowerTitle.ReactivePowerTitle(this.$modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
