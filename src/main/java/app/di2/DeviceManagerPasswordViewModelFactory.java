/*
 * Constructs a DeviceManagerPasswordViewModel for Koin from one caller parameter and ten
 * dependencies resolved from the scope. invoke narrows the raw arguments to a Scope and
 * ParametersHolder and takes the Set at parameter index 0. It then resolves navigation, sheet
 * state, password rule checking, device use cases, connection and status holders, the session and
 * the local device tracker by class.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder2.ConnectionHolder;
import app.holder2.StatusHolder;
import app.sheet.SheetStateHolder;
import app.session3.LocalDeviceTracker;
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

public final class DeviceManagerPasswordViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawScope, Object rawParameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) rawScope;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) rawParameters;
        // The Set is cast to its raw type, so the type of its elements is not checked here. The
        // ten dependencies are fetched in the constructor's parameter order with no qualifier, and
        // a missing definition for any of them stops the view model from being created.
        return new DeviceManagerPasswordViewModel((Set) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", Set.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (PasswordRuleChecker) koinScope.get(Reflection.getOrCreateKotlinClass(PasswordRuleChecker.class), null, null), (SetDevicesUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(SetDevicesUseCase.class), null, null), (ConnectionHolder) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionHolder.class), null, null), (StatusHolder) koinScope.get(Reflection.getOrCreateKotlinClass(StatusHolder.class), null, null), (ObserveEnrichedDevicesUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(ObserveEnrichedDevicesUseCase.class), null, null), (SessionHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null), (LocalDeviceTracker) koinScope.get(Reflection.getOrCreateKotlinClass(LocalDeviceTracker.class), null, null));
    }
}
