package app.di2;

import app.di.RepositoryHolder;
import app.di3.ClassReferenceHelper;
import app.sheet.SheetStateHolder;
import tracking.LocalDeviceTracker;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase;
import de.telnevio.domain.device_installation_universe.interactor.localdevice.ResetPortalPreRegistrationCheckRelatedDataUseCase;
import de.telnevio.domain.device_installation_universe.interactor.localdevice.SetLocalDeviceConfigUseCase;
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker;
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import app.navigation2.ScreenNavigator2;
import connectionstore.ConnectionStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the cluster type view model from one Boolean parameter and ten scope lookups.
 */
public final class ClusterTypeViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // The Boolean at position 0 is unboxed, so the caller must supply a non-null value. The
        // remaining arguments follow the constructor order, from ScreenNavigator2 through
        // SupportedFeatureChecker.
        return new ClusterTypeViewModel(((Boolean) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", Boolean.class))).booleanValue(), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (RepositoryHolder) koinScope.b(Reflection.a(RepositoryHolder.class), null), (SetLocalDeviceConfigUseCase) koinScope.b(Reflection.a(SetLocalDeviceConfigUseCase.class), null), (ObserveDeviceNameUseCase) koinScope.b(Reflection.a(ObserveDeviceNameUseCase.class), null), (ConnectionStore) koinScope.b(Reflection.a(ConnectionStore.class), null), (LocalDeviceTracker) koinScope.b(Reflection.a(LocalDeviceTracker.class), null), (ResetPortalPreRegistrationCheckRelatedDataUseCase) koinScope.b(Reflection.a(ResetPortalPreRegistrationCheckRelatedDataUseCase.class), null), (SupportedFeatureChecker) koinScope.b(Reflection.a(SupportedFeatureChecker.class), null));
    }
}
