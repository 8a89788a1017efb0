/*
 * As an instance factory, builds a model registry entry that wraps the container's provider for
 * EventLoggerModule; as a thread-local value source, returns w() of the o4_2 object held in
 * p4_2.s.
 */
package app.componentregistry;

import app.support.ThreadLocalValueSource;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import components.InstanceFactory;
import components.Observer;

public final class ProviderRegistrar implements InstanceFactory, ThreadLocalValueSource {
    @Override
    public Object create(Observer container) {
        return new model.ModelRegistry.ModelEntry(container.getProvider(loggers.EventLoggerModule.class));
    }

    @Override
    public Object get() {
        return ((o4_2) p4_2.s.get()).w();
    }
}
