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

/**
 * Builds the Wi-Fi password view model from a String and a List passed by the caller, plus eight
 * scope lookups.
 */
public final class WifiSettingsPasswordViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // The String is read from position 0 and the raw List from position 1. The List's element
        // type is not checked here, so a wrong list only fails later, where its elements are used.
        return new WifiSettingsPasswordViewModel((String) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", String.class)), (List) parametersHolder.a(1, Reflection.a(List.class)), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (ContextDataStore) koinScope.b(Reflection.a(ContextDataStore.class), null), (ScanInteractor) koinScope.b(Reflection.a(ScanInteractor.class), null), (NetworkInteractor) koinScope.b(Reflection.a(NetworkInteractor.class), null), (PasswordInteractor) koinScope.b(Reflection.a(PasswordInteractor.class), null), (androidx.lifecycle.G_2) koinScope.b(Reflection.a(androidx.lifecycle.G_2.class), null));
    }
}
