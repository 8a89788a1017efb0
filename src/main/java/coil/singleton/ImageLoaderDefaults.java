/*
 * Interface with no methods that offers one shared anonymous instance as DEFAULT.
 */
package coil.singleton;

import kotlin.jvm.JvmField;

public interface ImageLoaderDefaults {

    @JvmField
    public static final ImageLoaderDefaults DEFAULT = new ImageLoaderDefaults() {
    };
}
