/*
 * No-argument callback that passes a sheet's component id and a GridSettingCode to a two-argument
 * content function. The component id is read from the sheet state each time invoke runs, and the
 * content function's own result is dropped in favour of Unit.
 */
package app.gridcode.sheet;

import app.device2.GarvaVoRequestType;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import grid.settings.model.GridSettingCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetStateLambda implements Function0 {
    /**
     * Called with the component id first and the sheet data second.
     */
    public final Function2 content;
    public final SheetState.SliderBlocks.ActivePowerMethodContent sheetState;
    /**
     * Passed through unchanged as the second argument to content.
     */
    public final GridSettingCode sheetData;

    public SheetStateLambda(
            Function2 content,
            SheetState.SliderBlocks.ActivePowerMethodContent sheetState,
            GridSettingCode sheetData) {
        this.content = content;
        this.sheetState = sheetState;
        this.sheetData = sheetData;
    }

    @Override
    public final Object invoke() {
        // Read when invoke runs, so a null sheetState throws NullPointerException here.
        GarvaVoRequestType.ComponentId componentId = this.sheetState.componentId;
        this.content.invoke(componentId, this.sheetData);
        // Always Unit, whatever content returned.
        return Unit.INSTANCE;
    }
}
