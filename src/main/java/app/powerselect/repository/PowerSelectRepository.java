/*
 * Repository contract whose reads and writes are flows of Resource values keyed by a component id,
 * plus a reset call that takes no arguments and returns nothing.
 */
package app.powerselect.repository;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;
import kotlin.Unit;
import powerselect.PowerSelectConfiguration;
import powerselect.PowerSelectOptions;
import app.device2.GarvaVoRequestType.ComponentId;

public interface PowerSelectRepository {

    Flow<Resource<PowerSelectConfiguration>> observePowerClass(ComponentId componentId,
                                                               boolean showLongErrorMessages);

    /**
     * The power class goes in as a plain string, while the observe methods emit structured
     * configuration and options types; a successful write carries only Unit.
     */
    Flow<Resource<Unit>> setPowerClass(String powerClass,
                                                                                   ComponentId componentId);

    void reset();

    Flow<Resource<PowerSelectOptions>> observePowerClassLabels(
            ComponentId componentId, boolean showLongErrorMessages);

}
