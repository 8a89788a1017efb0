package app.universe.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ItemStore {
    /**
     * Returns a Flow of the stored configuration.
     */
    Flow<UniverseBaseUrlConfiguration> get();

    /**
     * Takes a Continuation, so Kotlin callers use this as a suspending call.
     */
    Object save(UniverseBaseUrlConfiguration config, Continuation<? super Unit> continuation);
}
