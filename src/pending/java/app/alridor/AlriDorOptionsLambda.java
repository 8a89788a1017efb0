/*
 * Composable callback that renders DeviceChoiceChips from a label, an option set, a Modifier and a
 * selection callback captured at construction.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorOptionsLambda implements Function2 {
    public final Set options;
    public final String label;
    public final Modifier modifier;
    public final Function1 onSelect;

    public AlriDorOptionsLambda(String str, Set set, Modifier composeModifier, Function1 function1, int i) {
        this.label = str;
        this.options = set;
        this.modifier = composeModifier;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments go to DeviceChoiceChips in constructor order; the Composer comes from the
        // first argument, and the second argument is ignored in favour of updateChangedFlags(1).
        GridSettingPhaseSettingsScreenKt.DeviceChoiceChips(this.label, this.options, this.modifier, this.onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
