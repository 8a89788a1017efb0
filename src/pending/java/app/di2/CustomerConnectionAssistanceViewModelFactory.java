package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder.ConfigHolderA;
import app.holder4.ApiHolder;
import app.sheet.SheetStateHolder;
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase;
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionCheckUseCase;
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer.CustomerConnectionAssistanceViewModel;
import app.navigation2.ScreenNavigator2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the customer connection assistance view model. The commissioning mode is read from
 * parameter position 0.
 */
public final class CustomerConnectionAssistanceViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // Eight scope dependencies follow the mode. SheetStateHandler comes before
        // SheetStateHolder here, unlike in some sibling factories, so match this order against
        // this constructor only.
        return new CustomerConnectionAssistanceViewModel((UniverseCommissioningMode) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class)), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (ApiHolder) koinScope.b(Reflection.a(ApiHolder.class), null), (CheckCommissioningSupportedUseCase) koinScope.b(Reflection.a(CheckCommissioningSupportedUseCase.class), null), (ConnectionCheckUseCase) koinScope.b(Reflection.a(ConnectionCheckUseCase.class), null), (TrackEventOncePerHistoryUseCase) koinScope.b(Reflection.a(TrackEventOncePerHistoryUseCase.class), null), (ConfigHolderA) koinScope.b(Reflection.a(ConfigHolderA.class), null));
    }
}
