package app.di2;

import de.telnevio.apps.android.api.entity.policy.Policy;
import de.telnevio.installer.features.setting.view.policy.PolicyViewModel;
import holders.ServiceHolder;
import app.di3.ClassReferenceHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PolicyViewModel. The Policy lookup goes through ClassReferenceHelper with the caller's
 * parameters; the ServiceHolder lookup uses the scope alone.
 */
public final class PolicyViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        // Policy is the first argument and ServiceHolder the second.
        return new PolicyViewModel((Policy) koinScope.b(ClassReferenceHelper.classReference(koinScope, "$this$viewModel", (un.a_2) obj2, "it", Policy.class), null), (ServiceHolder) koinScope.b(Reflection.a(ServiceHolder.class), null));
    }
}
