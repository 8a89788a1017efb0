/*
 * Stores the power factor mode, the help callback, five change callbacks and a Modifier.Companion,
 * and invoke forwards them in constructor order to ReactivePowerParamsContent with the runtime's
 * Composer. The fields are final and the constructor ignores its changed argument, so each replay
 * gets identical inputs and the fixed mask.
 */
package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.powerfactor2.PowerFactorMode;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for ReactivePowerParamsContent that captures the mode and all six callbacks.
 */
public final class ReactivePowerParamsLambda implements Function2 {
    /**
     * This field is typed as Modifier.Companion rather than Modifier, so only the companion object
     * can be stored here and passed on.
     */
    public final androidx.compose.ui.Modifier.Companion $modifier;
    public final Function1 $onExcitationChange;
    public final Function0 $onHelpClick;
    public final Function1 $onModeChange;
    public final Function1 $onPowerFactorChange;
    public final Function1 $onValueChange;
    public final Function1 $onFocusChange;
    public final PowerFactorMode $powerFactorMode;

    public ReactivePowerParamsLambda(PowerFactorMode powerFactorMode,Function0 onHelpClick,Function1 onModeChange,Function1 onPowerFactorChange,Function1 onExcitationChange,Function1 onValueChange,Function1 onFocusChange,androidx.compose.ui.Modifier.Companion modifier,int changed) {
        this.$powerFactorMode = powerFactorMode;
        this.$onHelpClick = onHelpClick;
        this.$onModeChange = onModeChange;
        this.$onPowerFactorChange = onPowerFactorChange;
        this.$onExcitationChange = onExcitationChange;
        this.$onValueChange = onValueChange;
        this.$onFocusChange = onFocusChange;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Passes 1 rather than the caller's flags, since changed is not kept in a field.
        int updatedFlags=RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 onFocusChange=this.$onFocusChange;
        androidx.compose.ui.Modifier.Companion modifier=this.$modifier;
        // Five of the forwarded callbacks are Function1, so their order is kept only by position.
        // Mixing two of them would compile and send edits to the wrong handler.
        ReactivePowerParamsContentKt.ReactivePowerParamsContent(this.$powerFactorMode,this.$onHelpClick,this.$onModeChange,this.$onPowerFactorChange,this.$onExcitationChange,this.$onValueChange,onFocusChange,modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
