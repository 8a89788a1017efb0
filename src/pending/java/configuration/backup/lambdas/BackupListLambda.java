/*
 * Holds the arguments of one TalviDorTypeList call and replays that call when invoked with a
 * Composer, so the battery type list can be drawn again with the same modifier, type, options and
 * selection callback.
 */
package configuration.backup.lambdas;

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that draws the battery backup type list again with its captured modifier,
 * type, options and selection callback.
 */
public final class BackupListLambda implements Function2 {
    public final Modifier modifier;
    public final TalviDorType batteryType;
    public final List options;
    public final Function1 onSelected;

    /**
     * Stores the four captured values as given; the trailing int is not kept, so each replay uses
     * the flag value computed in invoke instead.
     */
    public BackupListLambda(
            Modifier composeModifier,
            TalviDorType batteryType,
            List list,
            Function1 function1,
            int i
    ) {
        this.modifier = composeModifier;
        this.batteryType = batteryType;
        this.options = list;
        this.onSelected = function1;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags here come from 7, unlike the single-flag screen callbacks.
        int a = RecomposeScopeImplKt.updateChangedFlags(7);
        List list = this.options;
        Function1 function1 = this.onSelected;
        BackupSettingsComposablesKt.TalviDorTypeList(modifier, batteryType, list, function1, composer, a);
        return Unit.INSTANCE;
    }
}
