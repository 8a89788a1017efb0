/*
 * Contract exposing the current session as a Success, an active flag, and a readable and writable
 * ConsumptionStatesEntity config.
 */
package app.session2;

import de.telnevio.apps.android.core.Success;

import app.model.ConsumptionStatesEntity;

public interface SessionSource {
    Success currentSession();

    boolean isActive();

    ConsumptionStatesEntity getConfig();

    void setConfig(ConsumptionStatesEntity config);
}
