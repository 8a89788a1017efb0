/*
 * Creates a ClusterTypeViewModel from a Koin scope and the caller's parameters. invoke casts its
 * two untyped arguments, reads one caller value by position and resolves every other constructor
 * argument from the scope by class. The scope and parameters arrive as the two Function2
 * arguments, so the factory keeps no state and each call constructs a new instance.
 */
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
    /**
     * Function2 is implemented raw, so both arguments are plain Object. Passing them as anything
     * other than a scope first and a parameters holder second throws ClassCastException at the
     * casts below rather than failing at compile time.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every dependency lookup uses this scope with a null qualifier and null parameters, so
        // each type resolves to its unqualified definition in the scope. If any of the ten types
        // has none, creating the whole view model fails.
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        // Only position 0 of these parameters is read, so any extra values the caller supplies are
        // ignored. Java evaluates constructor arguments left to right, so a missing or null
        // Boolean fails before any scope lookup runs.
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // The Boolean at position 0 is unboxed, so the caller must supply a non-null value. The
        // remaining arguments follow the constructor order, from ScreenNavigator2 through
        // SupportedFeatureChecker.
        return new ClusterTypeViewModel(((Boolean) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", Boolean.class))).booleanValue(), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (RepositoryHolder) koinScope.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null), (SetLocalDeviceConfigUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(SetLocalDeviceConfigUseCase.class), null, null), (ObserveDeviceNameUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(ObserveDeviceNameUseCase.class), null, null), (ConnectionStore) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionStore.class), null, null), (LocalDeviceTracker) koinScope.get(Reflection.getOrCreateKotlinClass(LocalDeviceTracker.class), null, null), (ResetPortalPreRegistrationCheckRelatedDataUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(ResetPortalPreRegistrationCheckRelatedDataUseCase.class), null, null), (SupportedFeatureChecker) koinScope.get(Reflection.getOrCreateKotlinClass(SupportedFeatureChecker.class), null, null));
    }
}
