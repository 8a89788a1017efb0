/*
 * One-method contract for creating an ImageLoader; ImageLoaderSingleton uses it when the
 * application context implements it.
 */
package coil.singleton;

import coil.ImageLoader;

public interface ImageLoaderFactory {
    ImageLoader build();
}
