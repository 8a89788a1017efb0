/*
 * Serves two roles: as an instance factory it builds an OptionsModule after reading MlKitOptions
 * from the container, and as a thread-local value source it returns S() of the o4_2 object held in
 * p4_2.s.
 */
package app.componentregistry;

import app.mlkit.MlKitOptions;

import app.support.ThreadLocalValueSource;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import components.InstanceFactory;
import components.Observer;

public final class DependencyFactory implements InstanceFactory, ThreadLocalValueSource {
    @Override
    public Object create(Observer container) {
        MlKitOptions options = container.get(MlKitOptions.class);
        return new modules.OptionsModule();
    }

    @Override
    public Object get() {
        // Whatever p4_2.s supplies is cast to o4_2, so any other type throws ClassCastException.
        return ((o4_2) p4_2.s.get()).S();
    }
}
