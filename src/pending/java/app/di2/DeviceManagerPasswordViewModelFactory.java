package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder2.ConnectionHolder;
import app.holder2.StatusHolder;
import app.sheet.SheetStateHolder;
import tracking.LocalDeviceTracker;
import config.SessionHolder;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase;
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordViewModel;
import java.util.Set;
import app.navigation2.ScreenNavigator2;
import passwordrules.PasswordRuleChecker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the device manager password view model. A raw Set is taken from position 0, and ten
 * dependencies come from the scope.
 */
public final class DeviceManagerPasswordViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // The Set's element type is unchecked at this point. All scope lookups pass null as the
        // second argument, and their order follows the constructor.
        return new DeviceManagerPasswordViewModel((Set) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", Set.class)), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (PasswordRuleChecker) koinScope.b(Reflection.a(PasswordRuleChecker.class), null), (SetDevicesUseCase) koinScope.b(Reflection.a(SetDevicesUseCase.class), null), (ConnectionHolder) koinScope.b(Reflection.a(ConnectionHolder.class), null), (StatusHolder) koinScope.b(Reflection.a(StatusHolder.class), null), (ObserveEnrichedDevicesUseCase) koinScope.b(Reflection.a(ObserveEnrichedDevicesUseCase.class), null), (SessionHolder) koinScope.b(Reflection.a(SessionHolder.class), null), (LocalDeviceTracker) koinScope.b(Reflection.a(LocalDeviceTracker.class), null));
    }
}
