/*
 * Keeps the click callback and modifier of one ReactivePowerBottomBar call and replays them
 * through invoke with the runtime's Composer.
 */
package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for ReactivePowerBottomBar; the changed argument is accepted but not stored.
 */
public final class ReactivePowerBottomBarLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;

    public ReactivePowerBottomBarLambda(Function0 onClick,androidx.compose.ui.Modifier modifier,int changed) {
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        // Casting fails at once if the runtime passes anything other than a Composer and an
        // Integer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The mask is built from the constant 1 alone, so every replay carries the same flags
        // whatever the original call passed.
        int updatedFlags=RecomposeScopeImplKt.updateChangedFlags(1);
        ReactivePowerBottomBarKt.ReactivePowerBottomBar(this.$onClick,this.$modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
