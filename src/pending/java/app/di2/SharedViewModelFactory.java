package app.di2;

import app.di.DeviceSettings;
import app.pair.SingleHolder;
import app.pair.StatusPair;
import app.di3.ClassReferenceHelper;
import de.telnevio.domain.login.GetUserIdUseCase;
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel;
import solrolio.SolroLioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a SharedViewModel from five scope lookups. Only the first one goes through
 * ClassReferenceHelper with the caller's parameters.
 */
public final class SharedViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 viewModel = (xn.a_2) obj;
        // Argument order must match the SharedViewModel constructor.
        return new SharedViewModel((SolroLioRepository) viewModel.b(ClassReferenceHelper.classReference(viewModel, "$this$viewModel", (un.a_2) obj2, "it", SolroLioRepository.class), null), (StatusPair) viewModel.b(Reflection.a(StatusPair.class), null), (SingleHolder) viewModel.b(Reflection.a(SingleHolder.class), null), (DeviceSettings) viewModel.b(Reflection.a(DeviceSettings.class), null), (GetUserIdUseCase) viewModel.b(Reflection.a(GetUserIdUseCase.class), null));
    }
}
