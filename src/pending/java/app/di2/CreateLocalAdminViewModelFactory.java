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

/**
 * Builds the local admin creation view model. Its only caller parameter is the commissioning mode,
 * at position 0.
 */
public final class CreateLocalAdminViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // The remaining seven arguments come from the scope. Their order must match the
        // CreateLocalAdminViewModel constructor.
        return new CreateLocalAdminViewModel((UniverseCommissioningMode) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class)), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (LocalAdminRepository) koinScope.b(Reflection.a(LocalAdminRepository.class), null), (ServiceBundle) koinScope.b(Reflection.a(ServiceBundle.class), null), (GetCurrentUserUseCase) koinScope.b(Reflection.a(GetCurrentUserUseCase.class), null), (SessionHolder) koinScope.b(Reflection.a(SessionHolder.class), null));
    }
}
