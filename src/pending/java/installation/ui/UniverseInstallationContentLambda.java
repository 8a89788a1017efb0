/*
 * Composable callback that captures the UI state and five callbacks (back, next, cancel, finish
 * and state change) and forwards all of them to renderInstallationScreen each time it is invoked.
 */
package installation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Renders the installation screen content. */
public final class UniverseInstallationContentLambda implements Function2 {

    public final UniverseInstallationUiState activityArgs;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onCancel;
    public final Function0 onFinish;

    public final Function1 onStateChange;

    public UniverseInstallationContentLambda(UniverseInstallationUiState activityArgs, Function0 onBack,
                                             Function0 onNext, Function0 onCancel,
                                             Function0 onFinish,
                                             Function1 onStateChange, int changed) {
        this.activityArgs = activityArgs;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onCancel = onCancel;
        this.onFinish = onFinish;
        this.onStateChange = onStateChange;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // The incoming flags are only cast, never used; the screen always receives
        // updateChangedFlags(1), which is computed again on each call.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        // The callbacks are passed in the order they are stored, followed by the composer and the
        // recomputed flags.
        UniverseInstallationScreenKt.renderInstallationScreen(activityArgs, onBack, onNext, onCancel, onFinish,
                onStateChange, composer, updatedChangedFlags);

        return Unit.INSTANCE;
    }
}
