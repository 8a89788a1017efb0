/*
 * Returns a new PlantsRepositoryImpl on each invoke, built over the plants data source read from
 * Universe and cast to PlantsDataSource.
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe;
import kotlin.jvm.functions.Function0;
import app.device.identity.PlantsRepositoryImpl;
import plantsdata.PlantsDataSource;

public final class SmartMeterFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new PlantsRepositoryImpl((PlantsDataSource) Universe.plantsDataSource.getValue());
    }
}
