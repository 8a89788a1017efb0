/*
 * Creates a CreateLocalAdminViewModel inside a Koin scope, taking one runtime value from the
 * caller and every other constructor argument from the scope. invoke casts its two untyped
 * arguments to the Scope and ParametersHolder it expects. It then reads the
 * UniverseCommissioningMode at parameter index 0 and resolves seven collaborators by class with no
 * qualifier.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.installer.wiring.ServiceBundle;
import app.installer.localadmin.LocalAdminRepository;
import app.sheet.SheetStateHolder;
import config.SessionHolder;
import de.telnevio.domain.current_user.interactors.GetCurrentUserUseCase;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminViewModel;
import app.navigation2.ScreenNavigator2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CreateLocalAdminViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawScope, Object rawParameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) rawScope;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) rawParameters;
        // The commissioning mode at index 0 is the only caller-supplied value, so the caller must
        // pass at least one parameter. The remaining seven arguments are looked up in constructor
        // order, and Koin fails the whole creation if any of those types has no definition
        // reachable from this scope.
        return new CreateLocalAdminViewModel((UniverseCommissioningMode) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (LocalAdminRepository) koinScope.get(Reflection.getOrCreateKotlinClass(LocalAdminRepository.class), null, null), (SessionHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null), (GetCurrentUserUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(GetCurrentUserUseCase.class), null, null), (ServiceBundle) koinScope.get(Reflection.getOrCreateKotlinClass(ServiceBundle.class), null, null));
    }
}
