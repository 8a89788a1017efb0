/*
 * Constructs a WifiSettingsOverviewViewModel from two caller parameters, a Boolean and a String.
 * It adds five dependencies from the Koin scope: navigation, two for bottom sheet state, and the
 * Wi-Fi settings and status interactors.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.sheet.SheetStateHolder;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiSettingsOverviewViewModel;
import app.navigation2.ScreenNavigator2;
import connectionsetup.WifiSettingsInteractor;
import connectionsetup.WifiStatusInteractor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WifiSettingsOverviewViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // The Boolean at index 0 is unboxed with booleanValue, so a null there throws
        // NullPointerException before construction. The String at index 1 is only cast, so a null
        // value passes through to the constructor. Callers must pass the parameters in this order,
        // Boolean then String.
        return new WifiSettingsOverviewViewModel(((Boolean) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", Boolean.class))).booleanValue(), (String) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(String.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (WifiSettingsInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(WifiSettingsInteractor.class), null, null), (WifiStatusInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(WifiStatusInteractor.class), null, null));
    }
}
