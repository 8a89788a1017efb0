/*
 * Composable callback that runs ScrollToRequiredCheckboxEffect again for a stored list state and
 * item index, discarding the changed flags it receives.
 */
package app.braratec;

import androidx.compose.foundation.lazy.LazyListState;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LazyListItemLambda implements Function2 {

    public final LazyListState listState;
    public final int itemIndex;

    public LazyListItemLambda(LazyListState listState, int itemIndex, int changed) {
        this.listState = listState;
        this.itemIndex = itemIndex;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // The flags argument is always updateChangedFlags(385); the incoming value is only cast,
        // so a non-Number argument throws ClassCastException before this call.
        BraraTecScreenKt.ScrollToRequiredCheckboxEffect(listState, itemIndex, composer,
                RecomposeScopeImplKt.updateChangedFlags(385));

        return Unit.INSTANCE;
    }
}
