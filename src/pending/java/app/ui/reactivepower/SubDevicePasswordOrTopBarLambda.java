/*
 * Composable restart callback that re-runs one of two screens, chosen by $r8$classId, using three
 * shared object slots. A value of 0 re-runs ReactivePowerTopBar, reading the slots as two
 * Function0 callbacks and a Modifier. Any other value re-runs SubDevicePasswordScreen, reading
 * them as UI state, actions and sheet callbacks. The constructor's changed argument is not stored,
 * and each branch computes its flags from the constant 1. A classId that does not match the stored
 * objects' types fails with a ClassCastException on invoke.
 */
package app.ui.reactivepower;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordSheetCallbacks;
import androidx.compose.runtime.RecomposeScopeImplKt;
import subdevice.password.SubDevicePasswordUiState;

public final class SubDevicePasswordOrTopBarLambda implements Function2 {
    /**
     * 0 selects the top bar; any other value, such as 1, selects the password screen.
     */
    public final int $r8$classId;
    /**
     * A Function0 in branch 0, or a SubDevicePasswordUiState otherwise.
     */
    public final Object $state;
    /**
     * A Function0 action in branch 0, or SubDevicePasswordActions otherwise.
     */
    public final Object $actions;
    /**
     * A Modifier in branch 0, or SubDevicePasswordSheetCallbacks otherwise.
     */
    public final Object $callbacks;

    public SubDevicePasswordOrTopBarLambda(Object state,Object actions,Object callbacks,int changed,int classId) {
        this.$r8$classId=classId;
        this.$state = state;
        this.$actions = actions;
        this.$callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        switch(this.$r8$classId){
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The composer argument is cast first; the Integer cast before this line only
                // checks the type of the second argument, and its value is unused.
                int updatedFlags=RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onAction=(Function0)this.$actions;
                androidx.compose.ui.Modifier modifier=(androidx.compose.ui.Modifier)this.$callbacks;
                // In this branch, the slot named $state supplies the first callback, and
                // $callbacks supplies the modifier.
                ReactivePowerTopBarKt.ReactivePowerTopBar((Function0)this.$state,onAction,modifier,composer,updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                ((Integer)changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SubDevicePasswordActions subDevicePasswordActions=(SubDevicePasswordActions)this.$actions;
                SubDevicePasswordSheetCallbacks subDevicePasswordSheetCallbacks=(SubDevicePasswordSheetCallbacks)this.$callbacks;
                // Here the slots are read with their named meanings: state, actions, then sheet
                // callbacks.
                SubDevicePasswordScreenKt.SubDevicePasswordScreen((SubDevicePasswordUiState)this.$state,subDevicePasswordActions,subDevicePasswordSheetCallbacks,composer,updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
