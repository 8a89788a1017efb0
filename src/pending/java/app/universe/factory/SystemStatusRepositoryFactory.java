/*
 * Returns a new V1 system status repository on each invoke. It uses the system status API data
 * source already held by Universe instead of building a network stack here.
 */
package app.universe.factory;

import app.api.system.SystemStatusApiDataSource;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.systemstatus.v1.SystemStatusRepositoryV1Impl;
import kotlin.jvm.functions.Function0;

public final class SystemStatusRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new SystemStatusRepositoryV1Impl((SystemStatusApiDataSource) Universe.systemStatusApiDataSource.getValue());
    }
}
