/*
 * Produces a SharedViewModel whose five constructor arguments all come from the Koin scope and
 * none from caller-supplied parameters.
 */
package app.di2;

import settings.DeviceSettings;
import app.pair.SingleHolder;
import app.pair.StatusPair;
import app.di3.ClassReferenceHelper;
import de.telnevio.domain.login.GetUserIdUseCase;
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel;
import plant.SolroLioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SharedViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawScope, Object rawParameters) {
        // The variable named viewModel holds the Koin scope, not a view model, and every get call
        // below goes through it.
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) rawScope;
        // The repository's class key comes from ClassReferenceHelper, which also receives the
        // parameters holder. The other four dependencies use plain Kotlin class references and no
        // qualifier.
        return new SharedViewModel((SolroLioRepository) viewModel.get(ClassReferenceHelper.classReference(viewModel, "$this$viewModel", (org.koin.core.parameter.ParametersHolder) rawParameters, "it", SolroLioRepository.class), null, null), (StatusPair) viewModel.get(Reflection.getOrCreateKotlinClass(StatusPair.class), null, null), (SingleHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SingleHolder.class), null, null), (DeviceSettings) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceSettings.class), null, null), (GetUserIdUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetUserIdUseCase.class), null, null));
    }
}
