package app.apierror;

import dispatch.DispatcherProvider;

/**
 * Supplies a DispatcherProvider on every fetch call.
 */
public interface ResultSource {
    DispatcherProvider fetch();
}
