/*
 * Builds a HomeViewModel whose five dependencies are all resolved from the Koin scope; no caller
 * parameter is read by index.
 */
package app.di2;

import app.user.usecase.PlantInfoInteractor;
import app.user.usecase.ViewModelHandle;
import app.di3.ClassReferenceHelper;
import app.installer.state.PrimaryStateHolder;
import app.installer.state.SecondaryStateHolder;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;
import service.holder.ServiceHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class HomeViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        // The ViewModelHandle's class key comes from ClassReferenceHelper together with the
        // parameters holder. The plant info interactor, the service holder and both state holders
        // use plain class references, and the secondary holder is passed before the primary one to
        // match the constructor's order.
        return new HomeViewModel((ViewModelHandle) koinScope.get(ClassReferenceHelper.classReference(koinScope, "$this$viewModel", (org.koin.core.parameter.ParametersHolder) obj2, "it", ViewModelHandle.class), null, null), (PlantInfoInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(PlantInfoInteractor.class), null, null), (ServiceHolder) koinScope.get(Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null), (SecondaryStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SecondaryStateHolder.class), null, null), (PrimaryStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(PrimaryStateHolder.class), null, null));
    }
}
