/*
 * Adapts a measurement source to the connection registry interface, passing the params flow,
 * clearing and the suspending params write directly to the source given at construction and
 * keeping no state itself.
 */
package app.installation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.params.PlantRalsaZaParams;
import preferences.gson.MeasurementSource;
import app.device.repository.ConnectionRegistry;

/**
 * Forwards plant grid management parameter storage to a measurement source.
 */
public final class DelegatingSource implements ConnectionRegistry {

    public DelegatingSource(MeasurementSource measurementSource) {
        this.delegate = measurementSource;
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        Object result = delegate.clear(continuation);
        // Returning the suspension marker unchanged lets the caller's coroutine suspend; a
        // finished call yields Unit whatever the source returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object setParams(PlantRalsaZaParams plantRalsaZaParams, Continuation<? super Unit> continuation) {
        Object result = delegate.setParams(plantRalsaZaParams, continuation);
        // Handled like clear, so callers get Unit once the source call completes.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<PlantRalsaZaParams> paramsFlow() {
        return delegate.paramsFlow();
    }

    public final MeasurementSource delegate;
}
