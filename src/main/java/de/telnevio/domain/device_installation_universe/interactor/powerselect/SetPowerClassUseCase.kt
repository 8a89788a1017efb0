package de.telnevio.domain.device_installation_universe.interactor.powerselect

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.powerselect.PowerSelectSources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import powerselect.PowerClass

/**
 * Writes a device's power class (called by the power class screen and SetPowerClassTransform):
 * the device's power-select twin first; once the device took it, the device's information is read again (the
 * device itself: its device info; another device: the device list), since the class changes the device's model.
 * A failed read after the write is a RetryableError (the class is written).
 */
class SetPowerClassUseCase(private val sources: PowerSelectSources) {
    fun execute(powerClass: PowerClass, componentId: ComponentId): Flow<Resource<Unit>> =
        sources.repository.setPowerClass(powerClass.value, componentId)
            .transform { SetPowerClassTransform(componentId, sources)(this, it) }
}
