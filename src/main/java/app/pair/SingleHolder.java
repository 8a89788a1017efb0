package app.pair;

import app.api4.PlantStatusApi;

/**
 * Wraps one PlantStatusApi in a final field, with no null check.
 */
public final class SingleHolder {
    public final PlantStatusApi wrapped;

    public SingleHolder(PlantStatusApi wrapped) {
        this.wrapped = wrapped;
    }

    /** SharedViewModel's name for the wrapped API (`repository.goLive`). */
    public PlantStatusApi getRepository() { return wrapped; }
}
