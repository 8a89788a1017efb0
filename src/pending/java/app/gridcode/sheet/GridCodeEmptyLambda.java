/*
 * Composable content callback that draws the grid setting code bottom bar for the
 * GridSettingCodeSheetClickListener it holds. invoke reads the Composer and the change flags, then
 * either skips the group or draws the bar, and always returns Unit.
 */
package app.gridcode.sheet;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSheetClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridCodeEmptyLambda  implements Function2 {
    /**
     * The same listener goes to the bottom bar on every draw.
     */
    public final GridSettingCodeSheetClickListener gridCode;


    public GridCodeEmptyLambda(GridSettingCodeSheetClickListener gridCode) {
        this.gridCode = gridCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Leaves the bottom bar that was drawn before in place.
            composer.skipToGroupEnd();
        } else {
            // The bar gets a null modifier and flags of 0, not the caller's flags.
            GridSettingCodeSettingsScreenKt.GridSettingCodeSettingsBottomBar(gridCode, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
