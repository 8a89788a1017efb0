/*
 * Compose content lambda that renders the completion screen from a captured state and its back,
 * next and finish callbacks. Each invocation forwards these to CompletionScreen along with the
 * composer supplied by the runtime. The constructor's changed argument is not stored, so each
 * instance holds only the state and the three callbacks.
 */
package app.ui.completion;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.completion.CompletionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CompletionContent implements Function2 {

    public final CompletionState state;

    public final Function0 onBack;

    public final Function0 onNext;

    public final Function0 onFinish;

    public CompletionContent(
            CompletionState completionState,
            Function0 onBack,
            Function0 onNext,
            Function0 onFinish,
            int changed) {
        this.state = completionState;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags handed to the screen come from updateChangedFlags(1) on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 next = this.onNext;
        Function0 finish = this.onFinish;
        CompletionScreenKt.CompletionScreen(this.state, this.onBack, next, finish, composer, flags);
        // Unit is returned because Function2 must produce an object result.
        return Unit.INSTANCE;
    }
}
