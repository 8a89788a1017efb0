/*
 * Gson request body describing a new plant. It covers the name, currency, start-up time, time
 * zone, position and address, creator role, optional owner, pre-registered devices, password,
 * service and update settings, power figures, PV modules and feed-in limitation. Three more JSON
 * fields are fixed in the class body rather than taken from the constructor. Equality, hashing and
 * the string form are written by hand and include those fixed fields.
 */
package talvatra

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra.ApiPlantCreatorRole
import registration.ApiPreRegistrationCheckDevice as PreRegistrationCheckDevice
import talvatra.ApiPlantPvModuleRequest as PvModuleRequest

/**
 * The compiler still generates copy and the component functions for this data class, but the
 * methods below replace the generated equals, hashCode and toString, which would see only
 * constructor parameters and miss the three body fields.
 */
data class TalvaTraRequest(
    @SerializedName("name")
    private val name: String,
    @SerializedName("currencyCode3")
    private val currencyCode3: String,
    @SerializedName("startUpUtc")
    private val startUpUtc: String,
    @SerializedName("timezone")
    private val timezone: String,
    @SerializedName("latitude")
    private val latitude: Double,
    @SerializedName("longitude")
    private val longitude: Double,
    @SerializedName("city")
    private val city: String,
    @SerializedName("countryName")
    private val countryName: String,
    @SerializedName("federalState")
    private val federalState: String,
    @SerializedName("zipCode")
    private val zipCode: String,
    @SerializedName("street")
    private val street: String,
    @SerializedName("streetNo")
    private val streetNo: String,
    @SerializedName("plantCreatorUserRole")
    private val plantCreatorUserRole: ApiPlantCreatorRole,
    @SerializedName("ownerData")
    private val ownerData: PlantOwnerData?,
    @SerializedName("preRegistration")
    private val preRegistration: List<PreRegistrationCheckDevice>,
    @SerializedName("plantPassword")
    private val plantPassword: String?,
    @SerializedName("servicePermission")
    private val servicePermission: Boolean,
    @SerializedName("automaticUpdate")
    private val automaticUpdate: AutomaticUpdateConfig?,
    @SerializedName("dcPowerInputMax")
    private val dcPowerInputMax: Double,
    @SerializedName("peakPower")
    private val peakPower: Double,
    @SerializedName("pvModules")
    private val pvModules: List<PvModuleRequest>?,
    @SerializedName("ralsaZaFeedInLimitation")
    private val ralsaZaFeedInLimitation: GridFeedInLimitationRequest?
){
    // This cannot be set through the constructor, so every instance holds null here; with Gson's
    // default settings a null field is left out of the JSON.
    @SerializedName("elevation")
    private val elevation: Double? = null

    // Like isPvGeneratorActive below, this is fixed to true for every instance, so both fields
    // always serialize as true.
    @SerializedName("hasSelfConsumption")
    private val hasSelfConsumption: Boolean = true

    @SerializedName("isPvGeneratorActive")
    private val isPvGeneratorActive: Boolean = true

    // Compares every stored field, including the three body fields; the order differs from the
    // constructor, but the result does not depend on it.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalvaTraRequest) return false
        if (name != other.name) return false
        if (currencyCode3 != other.currencyCode3) return false
        if (startUpUtc != other.startUpUtc) return false
        if (timezone != other.timezone) return false
        // Doubles go through compareTo, which gives a total order: NaN equals NaN and 0.0 differs
        // from -0.0. This matches how Double.hashCode behaves in hashCode below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (city != other.city) return false
        if (countryName != other.countryName) return false
        if (federalState != other.federalState) return false
        if (zipCode != other.zipCode) return false
        if (street != other.street) return false
        if (streetNo != other.streetNo) return false
        // elevation is a Double?, so it is compared as a nullable object, and two nulls count as
        // equal.
        if ((elevation as Any?) != other.elevation) return false
        if (plantCreatorUserRole != other.plantCreatorUserRole) return false
        if (ownerData != other.ownerData) return false
        // List equality goes element by element in order, so the same devices listed in a
        // different order make two requests unequal.
        if (preRegistration != other.preRegistration) return false
        if (plantPassword != other.plantPassword) return false
        if (servicePermission != other.servicePermission) return false
        if (automaticUpdate != other.automaticUpdate) return false
        if (dcPowerInputMax.compareTo(other.dcPowerInputMax) != 0) return false
        if (peakPower.compareTo(other.peakPower) != 0) return false
        if (hasSelfConsumption != other.hasSelfConsumption) return false
        if (isPvGeneratorActive != other.isPvGeneratorActive) return false
        if (pvModules != other.pvModules) return false
        if (ralsaZaFeedInLimitation != other.ralsaZaFeedInLimitation) return false
        return true
    }

    // Mixes the same fields as equals into a running value multiplied by 31 at each step. Each
    // nullable field adds 0 when null, so equal requests always hash the same.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + currencyCode3.hashCode()
        result = 31 * result + startUpUtc.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + federalState.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + streetNo.hashCode()
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + plantCreatorUserRole.hashCode()
        result = 31 * result + (ownerData?.hashCode() ?: 0)
        result = 31 * result + preRegistration.hashCode()
        result = 31 * result + (plantPassword?.hashCode() ?: 0)
        result = 31 * result + servicePermission.hashCode()
        result = 31 * result + (automaticUpdate?.hashCode() ?: 0)
        result = 31 * result + dcPowerInputMax.hashCode()
        result = 31 * result + peakPower.hashCode()
        result = 31 * result + hasSelfConsumption.hashCode()
        result = 31 * result + isPvGeneratorActive.hashCode()
        result = 31 * result + (pvModules?.hashCode() ?: 0)
        result = 31 * result + (ralsaZaFeedInLimitation?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from the property names. currencyCode3 prints as currencyCode, startUpUtc
    // as startUpDate, countryName as countryCode and ralsaZaFeedInLimitation as ralsaZaRequest.
    override fun toString(): String =
        "ApiTalvaTraRequest(name=$name, currencyCode=$currencyCode3, startUpDate=$startUpUtc, " +
            "timezone=$timezone, latitude=$latitude, longitude=$longitude, city=$city, " +
            "countryCode=$countryName, federalState=$federalState, zipCode=$zipCode, street=$street, " +
            "streetNo=$streetNo, elevation=$elevation, plantCreatorUserRole=$plantCreatorUserRole, " +
            "ownerData=$ownerData, preRegistration=$preRegistration, plantPassword=$plantPassword, " +
            "servicePermission=$servicePermission, automaticUpdate=$automaticUpdate, " +
            "dcPowerInputMax=$dcPowerInputMax, peakPower=$peakPower, hasSelfConsumption=$hasSelfConsumption, " +
            "isPvGeneratorActive=$isPvGeneratorActive, pvModules=$pvModules, " +
            "ralsaZaRequest=$ralsaZaFeedInLimitation)"
}
