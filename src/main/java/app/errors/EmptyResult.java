/*
 * Exposes one shared error for lookups that find nothing, built with the unexpected-API-result
 * reason, a "not found in database" cause and -1.
 */
package app.errors;

import de.telnevio.apps.android.core.Error;

public abstract class EmptyResult {

    public static final Error notFoundError = new Error(Error.Reason.UNEXPECTED_API_RESULT, new Throwable("not found in database"), -1);

    static {
        // Created but never stored.
        Error error = new Error(Error.Reason.UNEXPECTED_API_RESULT, new Throwable("can't insert"), -1);
    }
}
