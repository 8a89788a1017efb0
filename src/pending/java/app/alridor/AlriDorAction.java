/*
 * Zero-argument callback that wraps the stored phase's gridSettingPhaseId in a GridSettingPhaseId,
 * hands it to onResult and returns Unit; the phase is fixed at construction, so every call reports
 * the same id.
 */
package app.alridor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.gridsettings.model.GridSettingPhaseId;
import grid.settings.model.GridSettingPhase;

public final class AlriDorAction implements Function0 {
    public final GridSettingPhase info;
    public final Function1 onResult;

    public AlriDorAction(Function1 function1, GridSettingPhase gridSettingPhase) {
        this.onResult = function1;
        this.info = gridSettingPhase;
    }

    @Override
    public final Object invoke() {
        this.onResult.invoke(new GridSettingPhaseId(this.info.gridSettingPhaseId));
        return Unit.INSTANCE;
    }
}
