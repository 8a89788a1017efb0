/*
 * View contract that shows a reactive power mode, a loading state, or an empty state.
 */
package app.ui.power;

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode;

public interface ReactivePowerModeView {

    void showMode(EnrichedReactivePowerMode.Core mode);

    void showLoading();

    void showEmpty();
}
