/*
 * Adapts plant-commissioning operations to flows of Resource values: a pre-registration check,
 * plant creation, a user lookup and a service reachability probe. Each of the first three builds a
 * request from its arguments inside an apiCall lambda handed to session.statefulApiCall, together
 * with a mapper lambda that turns a Resource of the API response into a Resource of the domain
 * type. These mappers keep the Resource variant, reason and throwable and convert only the
 * payload. The reachability probe bypasses the session and asks the injected connection checker
 * directly. The class keeps no mutable state of its own; it only holds the session, API and
 * checker passed to its constructor.
 */
package de.telnevio.apps.android.api.data.network.service.commissioning.pelridor

import app.apierror.ApiError
import app.apierror.Resource
import app.params.TalvaTra
import app.params.TalvaTraParams
import app.setup2.PelriDorUser
import app.api8.AdsSession
import de.telnevio.apps.android.api.data.network.service.common.statefulApiCall
import de.telnevio.apps.android.api.data.network.service.common.connection.ServiceConnectionChecker
import commissioningapi.CommissioningApi
import datasource.PlantSetupApiDataSource
import plantmapper.TalvaTraMapper
import usermapper.PlantSetupUserMapper
import preregistrationmapper.PreRegistrationMapper
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra.ApiActivePowerValueType
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra.ApiPlantCreatorRole
import usercheck.UserCheckRequest
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import api.preregistration.ApiPreRegistrationCheckRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import talvatra.AutomaticUpdateConfig
import talvatra.GridFeedInLimitationRequest
import talvatra.TalvaTraRequest
import talvatra.PlantOwnerData
import talvatra.PvModuleRequest
import talvatra.ResidentialRalsaZaRequest
import registration.PreRegistrationCheckDevice

/**
 * Every method returns a Flow, so callers must collect it to get results; the three API methods
 * differ only in the request they build and the mapper they use.
 */
class PelriDorApiDataSourceImpl(
    private val session: AdsSession,
    private val commissioningApi: CommissioningApi,
    private val serviceConnectionChecker: ServiceConnectionChecker
) : PlantSetupApiDataSource {

    /**
     * Wraps the single device named by the code and identifier in a one-element list; a null
     * plantPassword goes into the request unchanged.
     */
    override fun checkPreRegistration(
        productIdentificationCode: String,
        registrationIdentifier: String,
        plantPassword: String?
    ): Flow<Resource<PelriDorPreRegistration>> {
        // The apiCall lambda builds and sends the request, while the mapper lambda converts
        // whatever Resource comes back into a Resource of PelriDorPreRegistration.
        return session.statefulApiCall(
            apiCall = {
                val devicesList = listOf(
                    PreRegistrationCheckDevice(
                        productIdentificationCode,
                        registrationIdentifier
                    )
                )
                val preRegistrationCheckRequest =
                    ApiPreRegistrationCheckRequest(plantPassword, devicesList)
                commissioningApi.checkPreRegistration(preRegistrationCheckRequest)
            },
            mapper = { resource ->
                when (resource) {
                    // A successful response that cannot be mapped is reported as an error
                    is Resource.Success -> {
                        // Loading, Empty and Error keep their variant even when mapping yields
                        // null, so only Success changes kind. Such a Success becomes an Error with
                        // a bare IllegalStateException and no reason or payload.
                        PreRegistrationMapper.map(resource.value)?.let { Resource.Success(it) }
                            ?: Resource.Error(throwable = IllegalStateException())
                    }

                    is Resource.Loading -> Resource.Loading(
                        resource.value?.let(
                            PreRegistrationMapper::map
                        )
                    )

                    is Resource.Empty -> Resource.Empty(resource.value?.let(PreRegistrationMapper::map))
                    is Resource.Error -> Resource.Error(
                        resource.reason,
                        resource.value?.let(PreRegistrationMapper::map),
                        resource.throwable
                    )
                }
            }
        )
    }

    /**
     * Turns TalvaTraParams into one TalvaTraRequest. dcPowerInputMax is used twice: as the
     * kiloWattPeak of the single PV module and as dcPowerInputSumMax, so both always carry the
     * same value. Null optional address strings are sent as empty strings, while latitude and
     * longitude pass through as given. Owner data, automatic update config and grid feed-in
     * limitation stay null when their params are null.
     */
    override fun createPlant(params: TalvaTraParams): Flow<Resource<TalvaTra>> {
        return session.statefulApiCall(
            apiCall = {
                val devices = listOf(
                    PreRegistrationCheckDevice(
                        productIdentificationCode = params.productIdentificationCode,
                        registrationIdentifier = params.registrationIdentifier
                    )
                )
                val pvModuleRequest = listOf(PvModuleRequest(kiloWattPeak = params.dcPowerInputMax))
                val apiCreatorRole =
                    when (params.plantCreatorUserRole) {
                        // This when is used as an expression, so it must be exhaustive; a new
                        // PlantCreatorRole value will not compile until it is mapped here.
                        PlantCreatorRole.Owner -> ApiPlantCreatorRole.Owner
                        PlantCreatorRole.Installer -> ApiPlantCreatorRole.Installer
                    }
                val ownerData = params.ownerData?.let { ownerData ->
                    PlantOwnerData(
                        role = ownerData.role.id,
                        email = ownerData.email,
                        firstName = ownerData.firstName,
                        lastName = ownerData.lastName,
                        cultureName = ownerData.cultureName,
                        inviteUser = ownerData.inviteUser
                    )
                }
                val automaticUpdateConfig = params.automaticUpdateParams?.let {
                    // Only the isActive flag is carried over from the automatic update params.
                    AutomaticUpdateConfig(it.isActive)
                }
                val ralsaZaRequest = params.ralsaZaParams?.let {
                    // isActive is false only for Off and true for Absolute, Relative and
                    // ZeroExport.
                    val isActive = it.valueType != ActivePowerValueType.Off
                    // Off sends no value type; only the value matching the type is sent
                    val valueType = when (it.valueType) {
                        ActivePowerValueType.Absolute -> ApiActivePowerValueType.Absolute
                        ActivePowerValueType.Relative -> ApiActivePowerValueType.Relative
                        ActivePowerValueType.ZeroExport -> ApiActivePowerValueType.ZeroExport
                        // Example: Off with 5 kW and 70 percent stored gives isActive false, a
                        // null type and both values null. Absolute with the same inputs gives
                        // isActive true, Absolute, 5 and null.
                        ActivePowerValueType.Off -> null
                    }
                    val valueAbsoluteInKw =
                        if (it.valueType == ActivePowerValueType.Absolute) it.valueAbsoluteInKw else null
                    val valueRelativeInPercent =
                        if (it.valueType == ActivePowerValueType.Relative) it.valueRelativeInPercent else null
                    // The residential request is nested inside GridFeedInLimitationRequest, and
                    // the field named activePowerWatt receives the mapped value type, not a
                    // wattage.
                    GridFeedInLimitationRequest(
                        ResidentialRalsaZaRequest(
                            isActive = isActive,
                            activePowerWatt = valueType,
                            valueAbsoluteInKw = valueAbsoluteInKw,
                            valueRelativeInPercent = valueRelativeInPercent
                        )
                    )
                }
                val talvaTraRequest = TalvaTraRequest(
                    name = params.name,
                    currencyCode = params.currencyCode,
                    commissioningDate = params.startUpDate,
                    timeZoneId = params.timezone,
                    latitude = params.address.latitude,
                    longitude = params.address.longitude,
                    city = params.address.city.orEmpty(),
                    countryCode = params.address.countryCode.orEmpty(),
                    state = params.address.federalState.orEmpty(),
                    zipCode = params.address.zipCode.orEmpty(),
                    street = params.address.street.orEmpty(),
                    houseNumber = params.address.streetNumber.orEmpty(),
                    plantCreatorUserRole = apiCreatorRole,
                    plantOwnerData = ownerData,
                    serialNumbers = devices,
                    plantPassword = params.plantPassword,
                    allowServicePermission = params.servicePermission,
                    automaticUpdateConfig = automaticUpdateConfig,
                    dcPowerInputSumMax = params.dcPowerInputMax,
                    installedPeakPower = params.peakPower,
                    pvModules = pvModuleRequest,
                    gridFeedInLimitation = ralsaZaRequest
                )
                commissioningApi.createPlant(talvaTraRequest)
            },
            mapper = { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Same conversion rules as the pre-registration mapper, here using
                        // TalvaTraMapper; a created plant the mapper cannot represent ends as an
                        // Error instead of Success.
                        TalvaTraMapper.map(resource.value)?.let { Resource.Success(it) }
                            ?: Resource.Error(throwable = IllegalStateException())
                    }

                    is Resource.Loading -> Resource.Loading(resource.value?.let(TalvaTraMapper::map))
                    is Resource.Empty -> Resource.Empty(resource.value?.let(TalvaTraMapper::map))
                    is Resource.Error -> Resource.Error(
                        resource.reason,
                        resource.value?.let(TalvaTraMapper::map),
                        resource.throwable
                    )
                }
            }
        )
    }

    /**
     * Sends only the email in a UserCheckRequest and maps the answer to a PelriDorUser.
     */
    override fun checkUser(email: String): Flow<Resource<PelriDorUser>> {
        return session.statefulApiCall(
            apiCall = {
                val userCheckRequest = UserCheckRequest(email)
                commissioningApi.checkUser(userCheckRequest)
            },
            mapper = { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A successful lookup whose body PlantSetupUserMapper cannot map is
                        // reported as an Error with an IllegalStateException, matching the other
                        // two methods.
                        PlantSetupUserMapper.map(resource.value)?.let { Resource.Success(it) }
                            ?: Resource.Error(throwable = IllegalStateException())
                    }

                    is Resource.Loading -> Resource.Loading(resource.value?.let(PlantSetupUserMapper::map))
                    is Resource.Empty -> Resource.Empty(resource.value?.let(PlantSetupUserMapper::map))
                    is Resource.Error -> Resource.Error(
                        resource.reason,
                        resource.value?.let(PlantSetupUserMapper::map),
                        resource.throwable
                    )
                }
            }
        )
    }

    // Emits loading first, then success or a server connection error
    override fun checkServiceConnection(): Flow<Resource<Unit>> = flow {
        // Loading carries no payload and is emitted before isReachable is asked, so collectors can
        // show progress while the check runs.
        emit(Resource.Loading(null))
        // flow is cold, so the reachability check runs again for every collector rather than once
        // per call to this method.
        if (serviceConnectionChecker.isReachable()) {
            emit(Resource.Success(Unit))
        } else {
            // No throwable or payload accompanies this error; the flow then completes, so each
            // collection sees exactly two emissions.
            emit(Resource.Error(reason = ApiError.ServerConnection))
        }
    }
}
