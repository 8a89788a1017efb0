/*
 * Acts as a two-argument function whose behaviour is fixed by kind. Kind 0, from the no-argument
 * constructor, builds a UniverseInitViewModel from the UniverseCommissioningMode in parameter 0
 * and the scope's navigator. Kind 1, from the int constructor, treats the arguments as a Composer
 * and an Integer and composes DeviceManagerPasswordErrorTexts.
 */
package app.di2;

import androidx.compose.runtime.Composer;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.init.UniverseInitViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class UniverseInitViewModelFactory implements Function2 {
    public final int kind;

    public UniverseInitViewModelFactory() {
        kind = 0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Scope viewModel = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                // The mode must be at index 0; another type fails the cast, and an empty holder
                // makes elementAt throw.
                UniverseCommissioningMode mode = (UniverseCommissioningMode) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", UniverseCommissioningMode.class));
                return new UniverseInitViewModel(mode, (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null));
            default:
                // p2 is cast to Integer and dereferenced, so a null or non-Integer second argument
                // throws before anything is composed.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes updateChangedFlags(1) as the changed-flags argument, along with the given
                // composer.
                DeviceManagerPasswordScreenKt.DeviceManagerPasswordErrorTexts(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }

    public UniverseInitViewModelFactory(int i) {
        kind = 1;
    }
}
