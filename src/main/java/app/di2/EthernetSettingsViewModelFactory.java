/*
 * Koin view-model definition that builds an EthernetSettingsViewModel on each call. The IPv4
 * interface setting comes from the first call parameter. The saved-state handle, navigator,
 * sheet-state holder, sheet-state handler and Ethernet configurator are resolved from the scope by
 * class, with no qualifier.
 */
package app.di2;

import app.ethernet.EthernetConfigurator;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.di3.ClassReferenceHelper;
import app.navigation2.ScreenNavigator2;
import app.sheet.SheetStateHolder;
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class EthernetSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object $this$viewModel, Object it) {
        Scope scope = (Scope) $this$viewModel;
        ParametersHolder parametersHolder = (ParametersHolder) it;
        // Callers must pass the IPv4 setting at index 0; the class reference gives elementAt the
        // type it expects there.
        IpV4InterfaceSetting ipV4InterfaceSetting = (IpV4InterfaceSetting) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(scope, "$this$viewModel", parametersHolder, "<destruct>", IpV4InterfaceSetting.class));
        // Null qualifier and null parameters ask the scope for each type's default binding; if no
        // binding exists, Koin's scope.get throws.
        return new EthernetSettingsViewModel(ipV4InterfaceSetting, (androidx.lifecycle.SavedStateHandle) scope.get(Reflection.getOrCreateKotlinClass(androidx.lifecycle.SavedStateHandle.class), null, null), (ScreenNavigator2) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) scope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) scope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (EthernetConfigurator) scope.get(Reflection.getOrCreateKotlinClass(EthernetConfigurator.class), null, null));
    }
}
