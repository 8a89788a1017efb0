/*
 * Builds an ActivityNavViewModel for a Koin definition. The caller supplies the Activity and the
 * NavController as parameters 0 and 1, and the LogSink is resolved from the scope.
 */
package app.di2;

import android.app.Activity;

import androidx.navigation.NavController;
import app.di3.ClassReferenceHelper;
import activitynav.ActivityNavViewModel;
import app.apierror.LogSink;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ActivityNavViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawScope, Object rawParameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) rawScope;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) rawParameters;
        // Callers must pass the Activity first and the NavController second. The class key for
        // element 0 comes from ClassReferenceHelper, and the LogSink lookup passes no qualifier
        // and no parameters.
        return new ActivityNavViewModel((Activity) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$factory", parametersHolder, "<destruct>", Activity.class)), (NavController) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(NavController.class)), (LogSink) koinScope.get(Reflection.getOrCreateKotlinClass(LogSink.class), null, null));
    }
}
