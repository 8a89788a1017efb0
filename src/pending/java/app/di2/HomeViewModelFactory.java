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

/**
 * Builds a HomeViewModel. Its first dependency is looked up through ClassReferenceHelper with the
 * caller's parameters; the other four come from the scope.
 */
public final class HomeViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        // Constructor arguments must stay in this order. Each lookup passes null as its second
        // argument.
        return new HomeViewModel((ViewModelHandle) koinScope.b(ClassReferenceHelper.classReference(koinScope, "$this$viewModel", (un.a_2) obj2, "it", ViewModelHandle.class), null), (PlantInfoInteractor) koinScope.b(Reflection.a(PlantInfoInteractor.class), null), (ServiceHolder) koinScope.b(Reflection.a(ServiceHolder.class), null), (SecondaryStateHolder) koinScope.b(Reflection.a(SecondaryStateHolder.class), null), (PrimaryStateHolder) koinScope.b(Reflection.a(PrimaryStateHolder.class), null));
    }
}
