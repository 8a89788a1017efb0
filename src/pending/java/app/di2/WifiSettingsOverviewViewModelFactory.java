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

/**
 * Builds the Wi-Fi settings overview view model from a Boolean and a String passed by the caller,
 * plus five scope lookups.
 */
public final class WifiSettingsOverviewViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // The Boolean at position 0 is unboxed, so a null there throws. The String is read from
        // position 1.
        return new WifiSettingsOverviewViewModel(((Boolean) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", Boolean.class))).booleanValue(), (String) parametersHolder.a(1, Reflection.a(String.class)), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (WifiSettingsInteractor) koinScope.b(Reflection.a(WifiSettingsInteractor.class), null), (WifiStatusInteractor) koinScope.b(Reflection.a(WifiStatusInteractor.class), null));
    }
}
