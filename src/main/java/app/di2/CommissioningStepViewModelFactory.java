/*
 * Builds a PreConnectionGuideViewModel from the CommissioningStep passed as Koin parameter 0,
 * adding the navigator and a tracking use case that are resolved from the scope.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep;

import guide.PreConnectionGuideViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CommissioningStepViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // Only index 0 is read, so any extra parameters from the caller are ignored; a value that
        // is not a CommissioningStep fails the cast.
        CommissioningStep step = (CommissioningStep) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", CommissioningStep.class));
        // The step is the first constructor argument, followed by the navigator and the tracking
        // use case, both looked up by type with no qualifier or parameters.
        return new PreConnectionGuideViewModel(step, (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (TrackEventOncePerHistoryUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(TrackEventOncePerHistoryUseCase.class), null, null));
    }

}
