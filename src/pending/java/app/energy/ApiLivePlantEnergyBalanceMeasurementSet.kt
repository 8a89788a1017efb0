/*
 * Gson-mapped live energy-balance result for a plant. Each field is read from the JSON key named
 * in its annotation, and all fields are nullable, so missing keys leave them null.
 */
package app.energy

import com.google.gson.annotations.SerializedName as b_2
import monitoring.ApiMonitoringItem
import de.telnevio.apps.android.api.data.network.service.common.model.error.ApiLiveError
import plants.ApiPlant

data class ApiLivePlantEnergyBalanceMeasurementSet(
    @b_2("plant")
    val plant: ApiPlant?,
    @b_2("status")
    val status: String?,
    @b_2("error")
    val error: ApiLiveError?,
    @b_2("setType")
    val setType: String?,
    @b_2("set")
    val set: ApiMonitoringItem?
)
