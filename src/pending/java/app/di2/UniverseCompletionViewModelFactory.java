/*
 * Koin view-model definition for UniverseCompletionViewModel. The plant id comes from the first
 * call parameter. The navigator, live-power widget use case, connection interactor,
 * UnitSuspendRunner, ConfigHolderB and once-per-history tracking use case are resolved from the
 * scope by class, with no qualifier.
 */
package app.di2;

import app.holder.ConfigHolderB;
import app.holder.UnitSuspendRunner;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.di3.ClassReferenceHelper;
import app.navigation2.ScreenNavigator2;
import de.telnevio.apps.android.network.entity.plant.PlantId;
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor;
import de.telnevio.domain.device_installation_universe.interactor.widget.GetLivePowerWidgetUseCase;
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.completion.UniverseCompletionViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class UniverseCompletionViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object $this$viewModel, Object it) {
        Scope scope = (Scope) $this$viewModel;
        ParametersHolder parametersHolder = (ParametersHolder) it;
        // Index 0 is read as a PlantId; the null check on the next line allows it to be null.
        PlantId plantId = (PlantId) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(scope, "$this$viewModel", parametersHolder, "<destruct>", PlantId.class));
        // Only the unwrapped idValue reaches the view model, and a null PlantId becomes a null id
        // instead of throwing. Any scope.get without a matching definition throws.
        return new UniverseCompletionViewModel(plantId == null ? null : plantId.idValue, (ScreenNavigator2) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (GetLivePowerWidgetUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetLivePowerWidgetUseCase.class), null, null), (ConnectionInteractor) scope.get(Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), null, null), (UnitSuspendRunner) scope.get(Reflection.getOrCreateKotlinClass(UnitSuspendRunner.class), null, null), (ConfigHolderB) scope.get(Reflection.getOrCreateKotlinClass(ConfigHolderB.class), null, null), (TrackEventOncePerHistoryUseCase) scope.get(Reflection.getOrCreateKotlinClass(TrackEventOncePerHistoryUseCase.class), null, null));
    }
}
