package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart block for ReactivePowerBottomBar; the changed argument is accepted but not stored.
 */
public final class ReactivePowerBottomBarLambda implements Function2 {
    public final androidx.compose.ui.b_2 $modifier;
    public final Function0 $onClick;

    public ReactivePowerBottomBarLambda(Function0 onClick,androidx.compose.ui.b_2 modifier,int changed) {
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2)composerArg;
        ((Integer)changedArg).getClass();
        int updatedFlags=ComposerUtils.updateChangedFlags(1);
        ReactivePowerBottomBarKt.ReactivePowerBottomBar(this.$onClick,this.$modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
