package app.ralsaza

import app.params.PlantRalsaZaParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed-in limit the active power step keeps for the plant's creation (in memory for the app's
 * run, like the system size; used by EldeTorActivePowerViewModel and
 * PlantRegistrationUseCase): null while none is kept.
 */
class PlantRalsaZaParamsStore {
    val params = MutableStateFlow<PlantRalsaZaParams?>(null)
}

class ActivePowerParamsUseCase(private val store: PlantRalsaZaParamsStore) {
    fun activePowerParams(): Flow<PlantRalsaZaParams?> = store.params
}

class SaveActivePowerParamsUseCase(private val store: PlantRalsaZaParamsStore) {
    suspend fun save(params: PlantRalsaZaParams) {
        store.params.value = params
    }
}
