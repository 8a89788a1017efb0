/*
 * Turns TalvaTraParams into a single TalvaTraRequest for the commissioning API's plant creation
 * and reports the outcome as a cold flow of Resource values. Optional parameter groups (owner
 * data, feed-in limitation, automatic update) stay null in the request when absent. Missing
 * address parts become empty strings. Each collection builds and sends the request again, so
 * collecting the flow twice creates two plants.
 */
package network

import app.apierror.ApiError
import app.apierror.Resource
import app.params.TalvaTra
import app.params.TalvaTraParams
import commissioningapi.CommissioningApi
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra.ApiActivePowerValueType
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra.ApiPlantCreatorRole
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.network.entity.plant.PlantId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import registration.ApiPreRegistrationCheckDevice
import talvatra.ApiPlantPvModuleRequest
import talvatra.AutomaticUpdateConfig
import talvatra.GridFeedInLimitationRequest
import talvatra.PlantOwnerData
import talvatra.ResidentialRalsaZaRequest
import talvatra.TalvaTraRequest
import java.io.IOException

/**
 * The portal's plant creation PlantRegistrationUseCase calls, building the request
 * as PelriDorApiDataSourceImpl.createPlant does: Loading, then the new plant's id (an answer without one is an
 * error); an unreachable portal is a server-connection error.
 */
class ConnectionMonitor(private val commissioningApi: CommissioningApi) {
    /**
     * The collector always sees Loading first, then exactly one Success or Error, whether the call
     * returns or throws.
     */
    fun createPlant(params: TalvaTraParams): Flow<Resource<TalvaTra>> = flow<Resource<TalvaTra>> {
        emit(Resource.Loading())
        // The pre-registration list always holds one device, built from the params' product
        // identification code and registration identifier.
        val devices = listOf(ApiPreRegistrationCheckDevice(params.productIdentificationCode, params.registrationIdentifier))
        val ownerData = params.ownerData?.let {
            // The role is sent as its enum ordinal plus one, so the first declared role goes out
            // as 1 and the second as 2.
            PlantOwnerData(it.role.ordinal + 1, it.email, it.firstName, it.lastName, it.cultureName, it.inviteUser)
        }
        // The limitation block is present only when ralsaZaParams is set; an Off value still sends
        // the block, with active false.
        val ralsaZaRequest = params.ralsaZaParams?.let {
            GridFeedInLimitationRequest(
                ResidentialRalsaZaRequest(
                    active = it.valueType != ActivePowerValueType.Off,
                    valueType = when (it.valueType) {
                        // This `when` is exhaustive, so adding a constant to ActivePowerValueType
                        // stops compilation here until it is mapped.
                        ActivePowerValueType.Absolute -> ApiActivePowerValueType.Absolute
                        ActivePowerValueType.Relative -> ApiActivePowerValueType.Relative
                        ActivePowerValueType.ZeroExport -> ApiActivePowerValueType.ZeroExport
                        // Off has no API type, so the request carries a null value type next to
                        // active false.
                        ActivePowerValueType.Off -> null
                    },
                    valueAbsoluteInKw = if (it.valueType == ActivePowerValueType.Absolute) it.valueAbsoluteInKw else null,
                    valueRelativeInPercent = if (it.valueType == ActivePowerValueType.Relative) it.valueRelativeInPercent else null,
                ),
            )
        }
        // The request takes dcPowerInputMax twice: as the plant's own value and as the single PV
        // module in pvModules.
        val request = TalvaTraRequest(
            name = params.name,
            currencyCode3 = params.currencyCode,
            startUpUtc = params.startUpDate,
            timezone = params.timezone,
            latitude = params.address.latitude,
            longitude = params.address.longitude,
            city = params.address.city.orEmpty(),
            countryName = params.address.countryCode.orEmpty(),
            federalState = params.address.federalState.orEmpty(),
            zipCode = params.address.zipCode.orEmpty(),
            street = params.address.street.orEmpty(),
            streetNo = params.address.streetNumber.orEmpty(),
            plantCreatorUserRole = when (params.plantCreatorUserRole) {
                // This `when` is exhaustive over PlantCreatorRole, so a new role must be mapped
                // here as well.
                PlantCreatorRole.Owner -> ApiPlantCreatorRole.Owner
                PlantCreatorRole.Installer -> ApiPlantCreatorRole.Installer
            },
            ownerData = ownerData,
            preRegistration = devices,
            plantPassword = params.plantPassword,
            servicePermission = params.servicePermission,
            automaticUpdate = params.automaticUpdateParams?.let { AutomaticUpdateConfig(it.isActive) },
            dcPowerInputMax = params.dcPowerInputMax,
            peakPower = params.peakPower,
            pvModules = listOf(ApiPlantPvModuleRequest(dcPowerInputMax = params.dcPowerInputMax)),
            ralsaZaFeedInLimitation = ralsaZaRequest,
        )
        // A plant id is read from the commissioning API's plant-creation response; any exception
        // it throws goes to the catch below.
        val plantId = commissioningApi.createPlant(request).plantId
        // A response without a plant id becomes an Error carrying an IllegalStateException, with
        // no reason set.
        emit(plantId?.let { Resource.Success(TalvaTra(PlantId(it))) } ?: Resource.Error(throwable = IllegalStateException()))
    }.catch {
        // Only IOExceptions count as an unreachable portal; every other exception, including HTTP
        // failures surfaced as exceptions, is reported as Unknown.
        val reason = if (it is IOException) ApiError.ServerConnection.INSTANCE else ApiError.Unknown.INSTANCE
        // The thrown exception is kept alongside the reason, so callers can inspect the original
        // failure.
        emit(Resource.Error(reason = reason, throwable = it))
    }
}
