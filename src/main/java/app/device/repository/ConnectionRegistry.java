package app.device.repository;

import app.params.PlantRalsaZaParams;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists PlantRalsaZaParams, with suspend clear and save and a stream of the stored
 * params.
 */
public interface ConnectionRegistry {
    Object clear(Continuation<? super Unit> continuation);
    Object save(PlantRalsaZaParams plantRalsaZaParams, Continuation<? super Unit> continuation);
    Flow<PlantRalsaZaParams> params();
}
