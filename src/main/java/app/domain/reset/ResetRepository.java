/*
 * Declares reading and saving of per-component GridSettingCodeId states and GridSettingTypeId
 * settings as flows, plus a reset call.
 */
package app.domain.reset;

import app.apierror.Resource;
import app.gridsettings.model.GridSettingCodeId;
import app.gridsettings.model.GridSettingTypeId;

import kotlinx.coroutines.flow.Flow;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.device2.GarvaVoRequestType.ComponentId;

public interface ResetRepository {

    /**
     * Takes a Continuation and returns Object, the Java shape of a Kotlin suspend function
     * returning Unit.
     */
    Object reset(Continuation<? super Unit> continuation);

    Flow<GridSettingCodeId> observeState(ComponentId componentId);

    Flow<Resource<Unit>> saveStates(Map<ComponentId, GridSettingCodeId> map);

    Flow<GridSettingTypeId> observeSettings(ComponentId componentId);

    Flow<Resource<Unit>> saveSettings(Map<ComponentId, GridSettingTypeId> map);
}
