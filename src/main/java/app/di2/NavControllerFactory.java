/*
 * Creates a ScreenNavigator only from caller parameters, with no lookups in the Koin scope. The
 * FragmentActivity is read at index 0 and the NavController at index 1.
 */
package app.di2;

import androidx.navigation.NavController;
import app.di3.ClassReferenceHelper;
import app.navigation2.ScreenNavigator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class NavControllerFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawScope, Object rawParameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) rawScope;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) rawParameters;
        // Both values must be supplied in that order, because swapping them makes the casts throw
        // ClassCastException.
        return new ScreenNavigator((androidx.fragment.app.FragmentActivity) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$factory", parametersHolder, "<destruct>", androidx.fragment.app.FragmentActivity.class)), (NavController) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(NavController.class)));
    }
}
