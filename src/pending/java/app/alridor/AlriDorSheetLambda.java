/*
 * Composable callback rendering the screen's BottomSheet for a captured SheetState.SheetContent,
 * an event handler and the empty Modifier.Companion as its modifier.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsEventHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorSheetLambda implements Function2 {
    public final SheetState.SheetContent sheetState;
    public final Modifier.Companion contentModifier;
    public final GridSettingPhaseSettingsEventHandler phaseState;

    /**
     * The event handler is stored as phaseState and the Modifier.Companion as contentModifier; the
     * constructor takes the handler before the modifier.
     */
    public AlriDorSheetLambda(SheetState.SheetContent sheetContent, GridSettingPhaseSettingsEventHandler gridSettingPhaseSettingsEventHandler, Modifier.Companion modifierCompanion, int i) {
        this.sheetState = sheetContent;
        this.phaseState = gridSettingPhaseSettingsEventHandler;
        this.contentModifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is taken from the first argument and the second is ignored;
        // updateChangedFlags(1) supplies the flags.
        GridSettingPhaseSettingsScreenKt.BottomSheet(this.sheetState, this.phaseState, this.contentModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
