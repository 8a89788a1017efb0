/*
 * Returns a new V1 firmware update repository on each invoke, built only from the firmware state
 * source read from Universe and cast to StateSource.
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.systemFirmwareUpdate.v1.FirmwareUpdateRepositoryV1Impl;
import state2.StateSource;
import kotlin.jvm.functions.Function0;

public final class SystemFirmwareUpdateRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new FirmwareUpdateRepositoryV1Impl((StateSource) Universe.firmwareStateSource.getValue());
    }
}
