/*
 * Creates a WifiSettingsPasswordViewModel for Koin from a String at parameter index 0 and a List
 * at index 1, plus eight dependencies resolved from the scope. Besides navigation and bottom sheet
 * state, it pulls a context data store, the scan, network and password interactors, and an
 * androidx SavedStateHandle. All of these are looked up by class with no qualifier.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.sheet.SheetStateHolder;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordViewModel;
import java.util.List;
import app.navigation2.ScreenNavigator2;
import connectionsetup.ContextDataStore;
import connectionsetup.NetworkInteractor;
import connectionsetup.PasswordInteractor;
import connectionsetup.ScanInteractor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WifiSettingsPasswordViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // The List is cast to its raw type, so the type of its elements is not verified here. The
        // SavedStateHandle is resolved through the scope like any other dependency, so this
        // factory works only where the scope can supply one.
        return new WifiSettingsPasswordViewModel((String) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", String.class)), (List) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(List.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (ContextDataStore) koinScope.get(Reflection.getOrCreateKotlinClass(ContextDataStore.class), null, null), (ScanInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(ScanInteractor.class), null, null), (NetworkInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(NetworkInteractor.class), null, null), (PasswordInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(PasswordInteractor.class), null, null), (androidx.lifecycle.SavedStateHandle) koinScope.get(Reflection.getOrCreateKotlinClass(androidx.lifecycle.SavedStateHandle.class), null, null));
    }
}
