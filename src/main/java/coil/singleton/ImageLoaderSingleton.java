/*
 * Lazily creates one process-wide ImageLoader, using double-checked locking on INSTANCE. The first
 * caller's application context decides how the loader is built: if it implements
 * ImageLoaderFactory, its build() is used; otherwise a default ImageLoader.Builder is used. Every
 * later call returns the cached loader.
 */
package coil.singleton;

import android.content.Context;

import coil.ImageLoader;

import kotlin.jvm.JvmStatic;

public final class ImageLoaderSingleton {
    public static final ImageLoaderSingleton INSTANCE = new ImageLoaderSingleton();
    public static ImageLoader imageLoader;

    @JvmStatic
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader instance = imageLoader;
        if (instance == null) {
            synchronized (INSTANCE) {
                // Re-read under the lock so that two threads that both saw null build only one
                // loader; the one that enters second finds the stored instance.
                instance = imageLoader;
                if (instance == null) {
                    ImageLoaderFactory imageLoaderFactory = null;
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext instanceof ImageLoaderFactory) {
                        imageLoaderFactory = (ImageLoaderFactory) applicationContext;
                    }
                    if (imageLoaderFactory != null) {
                        instance = imageLoaderFactory.build();
                    } else {
                        // The fallback builder gets the passed context, not the application
                        // context.
                        instance = new ImageLoader.Builder(context).build();
                    }
                    imageLoader = instance;
                }
            }
        }

        return instance;
    }
}
