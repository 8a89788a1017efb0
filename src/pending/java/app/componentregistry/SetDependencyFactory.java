/*
 * Builds a ModelRegistry from the set of ModelEntry instances the container holds under that type
 * key. As a thread-local value source it returns I() of the o4_2 object held in p4_2.s.
 */
package app.componentregistry;

import app.support.ThreadLocalValueSource;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import components.InstanceFactory;
import components.TypeKey;
import components.Observer;

import java.util.Set;

import model.ModelRegistry;

public final class SetDependencyFactory implements InstanceFactory, ThreadLocalValueSource {
    @Override
    public Object create(Observer container) {
        // The set is requested by a TypeKey for ModelEntry rather than by class, so every entry
        // bound under that key comes back together.
        Set set = container.setOf(TypeKey.of(ModelRegistry.ModelEntry.class));
        return new ModelRegistry(set);
    }

    @Override
    public Object get() {
        return ((o4_2) p4_2.s.get()).I();
    }
}
