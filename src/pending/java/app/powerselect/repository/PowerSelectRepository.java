package app.powerselect.repository;

import flow.Flow;
import app.apierror.Resource;
import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl$setPowerClass_cxYOvDo$$inlined$map$1;
import kotlin.Unit;
import powerselect.PowerSelectConfiguration;
import powerselect.PowerSelectOptions;
import app.device2.GarvaVoRequestType.ComponentId;

public interface PowerSelectRepository {

    /**
     * Emits the power class configuration for one component, wrapped in a Resource so loading and
     * error states arrive on the same flow.
     */
    Flow<Resource<PowerSelectConfiguration>> observePowerClass(ComponentId componentId,
                                                               boolean showLongErrorMessages);

    /**
     * Returns a mapped flow for writing the chosen power class of the given component.
     */
    PowerSelectRepositoryV2Impl$setPowerClass_cxYOvDo$$inlined$map$1 setPowerClass(String powerClass,
                                                                                   ComponentId componentId);

    Unit clearSelection();

    /**
     * Emits the selectable power class labels for one component.
     */
    Flow<Resource<PowerSelectOptions>> observePowerClassLabels(
            ComponentId componentId, boolean showLongErrorMessages);

}
