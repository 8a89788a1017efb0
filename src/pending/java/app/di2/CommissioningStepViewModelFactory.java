package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep;

import guide.PreConnectionGuideViewModel;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds PreConnectionGuideViewModel for the commissioning step passed by the caller.
 */
public final class CommissioningStepViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // The step must be supplied as the first parameter, and each guide screen gets its own
        // step.
        CommissioningStep step = (CommissioningStep) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", CommissioningStep.class));
        return new PreConnectionGuideViewModel(step, (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (TrackEventOncePerHistoryUseCase) viewModel.get(Reflection.a(TrackEventOncePerHistoryUseCase.class), null));
    }

}
