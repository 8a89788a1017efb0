/*
 * Callback contract that receives a backend object to set it up.
 */
package backend;

import de.telnevio.apps.android.api.SMABackend;

public interface BackendConfigurer {
    void configure(SMABackend backend);
}
