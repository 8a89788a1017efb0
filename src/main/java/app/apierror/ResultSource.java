package app.apierror;

import dispatch.DispatcherProvider;

/**
 * Supplies a DispatcherProvider on every fetch call.
 */
public interface ResultSource {
    DispatcherProvider fetch();

    /** The I/O dispatcher of [fetch] (SharedViewModel: `getPrimaryService().io()`). */
    default kotlinx.coroutines.CoroutineDispatcher io() { return fetch().io(); }
}
