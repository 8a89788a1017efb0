/*
 * Creates a ConnectionWebUiViewModel in Koin from two caller parameters plus six collaborators
 * resolved from the scope. invoke first reads the DeviceConnectionConfig at index 0 and the
 * UniverseCommissioningMode at index 1 into locals. It then passes them to the constructor in the
 * opposite order, mode before config, followed by the sheet, navigation, config holder, value
 * holder and connection interactor dependencies.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder.ConfigHolderD;
import app.installer.wiring.ValueHolder;
import app.sheet.SheetStateHolder;
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig;
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiViewModel;
import app.navigation2.ScreenNavigator2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ConnectionWebUiViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // Callers must supply the config first. The local variables let the constructor receive
        // the mode first without changing the parameter order that callers rely on.
        DeviceConnectionConfig config = (DeviceConnectionConfig) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", DeviceConnectionConfig.class));
        UniverseCommissioningMode mode = (UniverseCommissioningMode) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(UniverseCommissioningMode.class));
        // Each scope lookup passes a null qualifier and null parameters, so the unqualified
        // definition of each type is used.
        return new ConnectionWebUiViewModel(mode, config, (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (ConfigHolderD) koinScope.get(Reflection.getOrCreateKotlinClass(ConfigHolderD.class), null, null), (ValueHolder) koinScope.get(Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null), (ConnectionInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), null, null));
    }
}
