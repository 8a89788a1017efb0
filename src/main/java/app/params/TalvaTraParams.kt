package app.params

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import plant.PlantAddress

/**
 * Input for creating a plant; ownerData, plantPassword, automaticUpdateParams and
 * ralsaZaParams may be null, and hasSelfConsumption defaults to true.
 */
data class TalvaTraParams(
    val name: String,
    val currencyCode: String,
    val startUpDate: String,
    val timezone: String,
    val address: PlantAddress,
    val plantCreatorUserRole: PlantCreatorRole,
    val ownerData: PlantOwnerDataParams?,
    val productIdentificationCode: String,
    val registrationIdentifier: String,
    val plantPassword: String?,
    val servicePermission: Boolean,
    val automaticUpdateParams: PlantAutomaticUpdateParams?,
    val dcPowerInputMax: Double,
    val peakPower: Double,
    val hasSelfConsumption: Boolean = true,
    val ralsaZaParams: PlantRalsaZaParams?
)
