package app.universe.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import Hm.c_2;

public interface ItemStore {
    /**
     * Returns a c_2 of the stored configuration.
     */
    c_2<UniverseBaseUrlConfiguration> get();

    /**
     * Takes a Continuation, so Kotlin callers use this as a suspending call.
     */
    Object save(UniverseBaseUrlConfiguration config, Continuation<? super Unit> continuation);
}
