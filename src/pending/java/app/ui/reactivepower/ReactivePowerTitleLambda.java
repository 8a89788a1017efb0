package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart block for ReactivePowerTitle that keeps only the modifier it was given.
 */
public final class ReactivePowerTitleLambda implements Function2 {
    public final androidx.compose.ui.b_2.a_2 $modifier;

    public ReactivePowerTitleLambda(androidx.compose.ui.b_2.a_2 modifier,int changed) {
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2)composerArg;
        ((Integer)changedArg).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(1);
        ReactivePowerTitle.ReactivePowerTitle(this.$modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
