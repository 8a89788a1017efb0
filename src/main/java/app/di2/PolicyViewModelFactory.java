/*
 * Builds a PolicyViewModel by resolving both of its dependencies, the Policy and the
 * ServiceHolder, from the Koin scope rather than from caller parameters.
 */
package app.di2;

import de.telnevio.apps.android.api.entity.policy.Policy;
import de.telnevio.installer.features.setting.view.policy.PolicyViewModel;
import holders.ServiceHolder;
import app.di3.ClassReferenceHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class PolicyViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawScope, Object rawParameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) rawScope;
        // The parameters holder goes only to ClassReferenceHelper, whose result is the class key
        // for the Policy lookup; it is never read by index here.
        return new PolicyViewModel((Policy) koinScope.get(ClassReferenceHelper.classReference(koinScope, "$this$viewModel", (org.koin.core.parameter.ParametersHolder) rawParameters, "it", Policy.class), null, null), (ServiceHolder) koinScope.get(Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null));
    }
}
