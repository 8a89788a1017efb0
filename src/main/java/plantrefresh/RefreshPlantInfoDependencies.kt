package plantrefresh

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import plantinfo.PlantInfo

/** What refreshing the plant info needs: where the plant info read from the device is kept. */
class RefreshPlantInfoDependencies(val plantInfoRepository: PlantInfoStore)

/**
 * The plant info the device reported last (DC input, peak power, time zone), kept for the
 * registration's later steps during the running installation; null before the first read.
 */
class PlantInfoStore {
    private val plantInfo = MutableStateFlow<PlantInfo?>(null)

    suspend fun savePlantInfo(plantInfo: PlantInfo) {
        this.plantInfo.value = plantInfo
    }

    fun observePlantInfo(): StateFlow<PlantInfo?> = plantInfo
}
