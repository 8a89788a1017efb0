/*
 * Keeps the constant power factor, four callbacks, the modifier and the caller's changed mask in
 * final fields. Invoke passes them to ConstCosPhiContent with the runtime's Composer and an
 * adjusted mask.
 */
package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.powerfactor2.PowerFactorMode;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block that calls ConstCosPhiContent again with its captured powerFactorConstant and
 * callbacks.
 */
public final class ConstCosPhiContentLambda implements Function2 {
    /**
     * This is the only field that invoke transforms before use; the others are forwarded
     * unchanged.
     */
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onInfoClick;
    public final Function1 $onExcitationChange;
    public final Function1 $onPowerFactorChange;
    public final Function1 $onFocusChange;
    public final PowerFactorMode.PowerFactorConstant $powerFactorConstant;

    public ConstCosPhiContentLambda(PowerFactorMode.PowerFactorConstant powerFactorConstant,Function0 onInfoClick,Function1 onExcitationChange,Function1 onPowerFactorChange,Function1 onFocusChange,androidx.compose.ui.Modifier modifier,int changed) {
        this.$powerFactorConstant = powerFactorConstant;
        this.$onInfoClick = onInfoClick;
        this.$onExcitationChange = onExcitationChange;
        this.$onPowerFactorChange = onPowerFactorChange;
        this.$onFocusChange = onFocusChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        // The next line casts changedArg to Integer and discards it, so a null or non-Integer
        // value there throws before the composable runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORs 1 into the captured flags, so the rest of the original changed state is carried over
        // into the new call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.ui.Modifier modifier = this.$modifier;
        // The argument order must match ConstCosPhiContent's parameters. The three Function1
        // callbacks share a type, so swapping two of them would still compile but would route
        // edits to the wrong handler.
        ConstCosPhiContent.ConstCosPhiContent(this.$powerFactorConstant,this.$onInfoClick,this.$onExcitationChange,this.$onPowerFactorChange,this.$onFocusChange,modifier,composer,updatedFlags);
        return Unit.INSTANCE;
    }
}
