package app.apierror;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the dispatcher that fetches (blocking network and database calls) run on.
 */
public interface ResultSource {
    CoroutineDispatcher fetch();
}
