/*
 * Packs two unrelated lambdas into one Function2, chosen by kind: a Koin definition that builds a
 * GuideViewModel and a Compose callback that draws the system time title. The no-arg constructor
 * picks the view model path and the int constructor picks the composable path. invoke reads its
 * two arguments differently on each path.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import tracking.CommissioningTracker;
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep;
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.SystemTimeScreenKt;
import guide.GuideViewModel;
import app.navigation2.ScreenNavigator2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CommissioningStepFactory implements Function2 {
    // 0: builds the guide view model, 1: renders the system time composable
    public final int kind;

    public CommissioningStepFactory() {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 falls to the default branch, so only kind 0 takes the Koin path.
        switch (this.kind) {
            case 0:
                org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
                org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
                return new GuideViewModel((CommissioningStep) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", CommissioningStep.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (CommissioningTracker) koinScope.get(Reflection.getOrCreateKotlinClass(CommissioningTracker.class), null, null));
            default:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                SystemTimeScreenKt.SystemTimeTitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                // Returns Unit because Function2 must yield an object even when the composable
                // call has no result.
                return Unit.INSTANCE;
        }
    }

    public CommissioningStepFactory(int i) {
        this.kind = 1;
    }
}
