/*
 * Keeps the arguments of one AbsQPowerFactorContent call in final fields and replays them from
 * invoke, which the runtime calls with a Composer and a boxed Integer. Only the changed mask is
 * adjusted on the way, so the power factor, the three callbacks and the modifier reach the
 * composable exactly as first captured.
 */
package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.powerfactor2.PowerFactorMode;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block that calls AbsQPowerFactorContent again with the same captured arguments when
 * recomposition is needed.
 */
public final class AbsQPowerFactorContentLambda implements Function2 {
    /**
     * Unlike the modifier and callbacks, this value is not forwarded raw; invoke derives the new
     * mask from it.
     */
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onInfoClick;
    public final Function1 $onValueChange;
    public final Function1 $onFocusChange;
    public final PowerFactorMode.PowerFactorAbsolute $powerFactor;

    public AbsQPowerFactorContentLambda(PowerFactorMode.PowerFactorAbsolute powerFactor,Function0 onInfoClick,Function1 onValueChange,Function1 onFocusChange,androidx.compose.ui.Modifier modifier,int changed) {
        this.$powerFactor = powerFactor;
        this.$onInfoClick = onInfoClick;
        this.$onValueChange = onValueChange;
        this.$onFocusChange = onFocusChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        // A composerArg of the wrong type throws here. The next line throws on a null or
        // non-Integer changedArg, and its value is otherwise unused.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Sets bit 1 on the captured changed flags before calling again, keeping the caller's
        // other bits unchanged.
        int updatedFlags=RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.ui.Modifier modifier=this.$modifier;
        AbsQPowerFactorContent.AbsQPowerFactorContent(this.$powerFactor,this.$onInfoClick,this.$onValueChange,this.$onFocusChange,modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
