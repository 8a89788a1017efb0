/*
 * Composable restart callback that re-runs one of two screens, chosen by $r8$classId. A value of 0
 * re-runs ReactivePowerSelectionSheetContent; any other value re-runs the NorleToClass screen
 * content. The four stored objects are shared slots whose expected types depend on that id, and
 * each branch casts them accordingly. A mismatched id and argument set therefore fails with a
 * ClassCastException when the lambda is invoked.
 */
package app.ui.reactivepower;

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;
import app.device.upgrade.UiDeviceNorleToClassConfig;
import app.device2.GarvaVoRequestType;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReactivePowerSelectionLambda implements Function2 {
    /**
     * Branch selector: 0 chooses the reactive-power sheet, and any other value, such as 1, chooses
     * the NorleToClass content.
     */
    public final int $r8$classId;
    /**
     * Holds an EnrichedReactivePowerMode for branch 0, or a GarvaVoRequestType.ComponentId for the
     * other branch.
     */
    public final Object $supportedModes;
    /**
     * Holds an ArrayList for branch 0, or a UiDeviceNorleToClassConfig for the other branch.
     */
    public final Object $items;
    /**
     * Holds a Function1 selection handler for branch 0, or NorleToClassActions for the other
     * branch.
     */
    public final Object $handler;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * The changed argument is not stored; both branches derive their flags from the constant 1.
     */
    public ReactivePowerSelectionLambda(Object supportedModes,Object items,Object handler,androidx.compose.ui.Modifier modifier,int changed,int classId) {
        this.$r8$classId=classId;
        this.$supportedModes = supportedModes;
        this.$items = items;
        this.$handler = handler;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg){
        switch(this.$r8$classId){
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The preceding cast only ensures the second argument is an Integer, and its value
                // is never used.
                int updatedFlags=RecomposeScopeImplKt.updateChangedFlags(1);
                ReactivePowerSelectionSheetKt.ReactivePowerSelectionSheetContent((EnrichedReactivePowerMode)this.$supportedModes,(ArrayList)this.$items,(Function1)this.$handler,this.$modifier,composer,updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                ((Integer)changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NorleToClassActions actions=(NorleToClassActions)this.$handler;
                // This branch needs the stored modifier to be exactly Modifier.Companion, not just
                // any Modifier.
                androidx.compose.ui.Modifier.Companion modifier=(androidx.compose.ui.Modifier.Companion)this.$modifier;
                NorleToClassScreenKt.Content((GarvaVoRequestType.ComponentId)this.$supportedModes,(UiDeviceNorleToClassConfig)this.$items,actions,modifier,composer,updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
