/*
 * Coroutine context element under ExceptionHandler.Key whose handler discards every Throwable it
 * receives; it keeps the RealImageLoader it was created for.
 */
package coil.singleton;

import handlers.ExceptionHandler;

import coil.RealImageLoader;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final RealImageLoader loader;

    public ImageLoaderExceptionHandler(RealImageLoader realImageLoader) {
        // Passing the key to the superclass lets a coroutine context look this element up by that
        // key.
        super(ExceptionHandler.Key.INSTANCE);
        this.loader = realImageLoader;
    }

    @Override
    public final void handleException(Throwable th) {
        // Uncaught exceptions are ignored.
    }
}
