/*
 * Composable callback that renders one stored payload with one of two composables, chosen by an
 * index fixed at construction. The payload's runtime type must match the branch: a tree view item
 * state for index 0, an API error for every other index, or the cast throws.
 */
package treeview;

import androidx.compose.runtime.Composer;

import app.apierror.ApiError;

import auth.screen.AuthScreenKt;

import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemKt;
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int switchIndex;
    public final Object payload;

    /**
     * The first constructor argument is ignored; only the index and payload are kept.
     */
    public DispatchLambda(int unused, int arg, Object value) {
        this.switchIndex = arg;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The index selects which composable the payload is rendered with.
        switch (switchIndex) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    TreeViewItemKt.SecondDescriptionContent((TreeViewItemState) payload, composer, changed);
                    return Unit.INSTANCE;
                }
            // Any index other than 0, including negatives, lands here.
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AuthScreenKt.AuthErrorMessage((ApiError) payload, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
