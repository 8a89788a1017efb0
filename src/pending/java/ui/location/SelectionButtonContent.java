/*
 * Composable content lambda that renders SheetHeader with the captured content state and onClick.
 * It passes changed flags computed by updateChangedFlags from 1, whatever changed value it
 * receives.
 */
package ui.location;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectionButtonContent implements Function2 {
    public final LocationSelectionContentState callbacks;
    /**
     * Handed to SheetHeader unchanged; this class never invokes it itself.
     */
    public final Function0 onClick;

    public SelectionButtonContent(LocationSelectionContentState callbacks, Function0 onClick, int flags) {
        this.callbacks = callbacks;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LocationSelectionScreenKt.SheetHeader(callbacks, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
