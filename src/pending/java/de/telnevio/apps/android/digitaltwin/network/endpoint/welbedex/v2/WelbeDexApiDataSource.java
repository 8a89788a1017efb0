/*
 * Declares the WelbeDex endpoint with settings and status reads, plus a default setter that hands
 * the configuration entity to the implementation's applyPatches.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2;

import kotlinx.coroutines.flow.Flow;

import app.energy2.WelbeDexConfiguration;

public interface WelbeDexApiDataSource {

    public final class DefaultImpls {
        /**
         * Configuration changes are sent as patches built from the entity through applyPatches.
         */
        public static Flow setWelbeDex(WelbeDexApiDataSourceV2Impl welbeDexApiDataSourceV2Impl, WelbeDexConfiguration entity) {
            // getClass throws NullPointerException on a null implementation, before applyPatches
            // is reached.
            welbeDexApiDataSourceV2Impl.getClass();
            return welbeDexApiDataSourceV2Impl.applyPatches(new WelbeDexApiDataSourceV2Impl$setWelbeDex$1(entity, null));
        }
    }

    Flow getSettings();

    Flow getStatus();
}
