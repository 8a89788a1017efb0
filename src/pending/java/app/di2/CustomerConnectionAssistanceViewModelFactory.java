/*
 * Creates a CustomerConnectionAssistanceViewModel from a Koin scope and one caller value. invoke
 * casts its untyped arguments, takes the commissioning mode from the parameters and resolves every
 * other constructor argument from the scope by class, in constructor order. No fields exist, so
 * calls share nothing and each call returns a new instance.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder.ConfigHolderA;
import app.holder4.ApiHolder;
import app.sheet.SheetStateHolder;
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase;
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionCheckUseCase;
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer.CustomerConnectionAssistanceViewModel;
import app.navigation2.ScreenNavigator2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the customer connection assistance view model. The commissioning mode is read from
 * parameter position 0.
 */
public final class CustomerConnectionAssistanceViewModelFactory implements Function2 {
    /**
     * Because Function2 is raw, a wrong argument type shows up only as a ClassCastException at the
     * casts below. The scope must come first and the parameters second.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every lookup passes a null qualifier and null parameters. If any of the eight types has
        // no unqualified definition in this scope, creating the whole view model fails.
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        // Only position 0 is read, and the mode is cast rather than converted. A caller that
        // passes it as another type, such as its name as a String, fails at the cast.
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // Eight scope dependencies follow the mode. SheetStateHandler comes before
        // SheetStateHolder here, unlike in some sibling factories, so match this order against
        // this constructor only.
        return new CustomerConnectionAssistanceViewModel((UniverseCommissioningMode) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class)), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (ApiHolder) koinScope.get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null), (CheckCommissioningSupportedUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(CheckCommissioningSupportedUseCase.class), null, null), (ConnectionCheckUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionCheckUseCase.class), null, null), (TrackEventOncePerHistoryUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(TrackEventOncePerHistoryUseCase.class), null, null), (ConfigHolderA) koinScope.get(Reflection.getOrCreateKotlinClass(ConfigHolderA.class), null, null));
    }
}
