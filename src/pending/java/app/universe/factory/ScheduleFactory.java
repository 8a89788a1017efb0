/*
 * Returns a fresh UniverseStateStoreImpl from the ui.contract package on every invoke.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import ui.contract.UniverseStateStoreImpl;

public final class ScheduleFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new UniverseStateStoreImpl();
    }
}
