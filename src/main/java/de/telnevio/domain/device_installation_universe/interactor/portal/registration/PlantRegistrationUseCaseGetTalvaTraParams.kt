/*
 * Emits Loading, then reads the first current value of each source in turn: scanned codes, plant
 * info, portal configuration, owner configuration, system size input and active power parameters.
 * Each required value that is missing emits one MappingFailed error and ends the flow before the
 * remaining sources are read. When nothing is missing, the values are combined into one
 * TalvaTraParams and emitted as Success, so a normal run yields Loading followed by either Error
 * or Success.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.registration

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import app.apierror.ApiError
import app.apierror.Resource
import app.model.power.SystemSizeConfig
import app.params.PlantAutomaticUpdateParams
import app.params.TalvaTraParams
import app.params.PlantOwnerDataParams
import plant.PlantAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatterBuilder
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

/**
 * Retrieves the parameters required to create a plant.
 * This function gathers the necessary information from the network status, the plant repository,
 * the portal configuration, the owner configuration, the system size input and the grid management
 * settings to construct a TalvaTraParams object.
 * An error is emitted as soon as a required piece of information is missing.
 *
 * @return A flow of resources containing the plant creation parameters.
 */
internal fun PlantRegistrationUseCase.getTalvaTraParams(): Flow<Resource<TalvaTraParams>> = flow {
    // Loading goes out before any source is read, so collectors can show progress while the
    // first() calls suspend.
    emit(Resource.Loading(null))
    val locale = Locale.getDefault()
    // The currency comes from the default locale's country, not from the plant address.
    val currencyCode = Currency.getInstance(locale).currencyCode
    val formatter = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd").toFormatter(locale)
    // The start-up date is today's date formatted with the four-digit year, then the two-digit
    // month and day, separated by hyphens.
    val date = formatter.format(LocalDate.now())
    // Each source is read once with first(), so later changes to a source do not update a flow
    // that has already started.
    val pic = scannedPicRid.observePic().first() ?: run {
        emit(Resource.Error(ApiError.MappingFailed.INSTANCE))
        return@flow
    }
    val rid = scannedPicRid.observeRid().first() ?: run {
        emit(Resource.Error(ApiError.MappingFailed.INSTANCE))
        return@flow
    }
    val plantInfo = plantRepository.observePlantInfo().first()
    val portalConfiguration =
        this@getTalvaTraParams.portalConfig.configuration().first() ?: run {
            emit(Resource.Error(ApiError.MappingFailed.INSTANCE))
            return@flow
        }
    // When plant info or its time zone is null, the device's default zone id is used.
    val timeZone = plantInfo?.timeZone ?: TimeZone.getDefault().id
    val address = portalConfiguration.installationLocationData
    val plantAddress = PlantAddress(
        latitude = address.latitude,
        longitude = address.longitude,
        city = address.city,
        zipCode = address.zip,
        streetNumber = address.streetNumber,
        street = address.street,
        federalState = address.state,
        countryCode = address.countryCode
    )
    val portalSystemOwnerConfig = ownerConfigSource.configurationFlow().first() ?: run {
        emit(Resource.Error(ApiError.MappingFailed.INSTANCE))
        return@flow
    }
    // Owners send no owner data. Installers must supply details with email, first name, last name
    // and culture all set; otherwise the flow errors instead of sending partial data.
    val userManagementPlantData = when (portalSystemOwnerConfig.plantCreatorRole) {
        PlantCreatorRole.Owner -> null
        PlantCreatorRole.Installer -> {
            portalSystemOwnerConfig.portalSystemConfigOwnerDetails?.let {
                if (it.email != null && it.firstName != null && it.lastName != null && it.creatorUserCulture != null) {
                    PlantOwnerDataParams(
                        role = it.plantOwnerRole,
                        email = it.email,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        cultureName = it.creatorUserCulture,
                        inviteUser = it.inviteUser
                    )
                } else {
                    null
                }
            } ?: run {
                emit(Resource.Error(ApiError.MappingFailed.INSTANCE))
                return@flow
            }
        }
    }
    // Automatic update parameters exist only when the configuration sets allowAutomaticUpdate.
    val automaticUpdateParams = portalConfiguration.allowAutomaticUpdate?.run { PlantAutomaticUpdateParams(this) }
    val sysSizeInputConfig = systemSizeInput.systemSizeInputConfig().first()
    // Input values are converted to the internal unit (factor 1000)
    val peakPower = sysSizeInputConfig.peakPowerKw?.toDoubleOrNull()?.let { it * 1000 }
    // For example, "5.5" becomes 5500.0, while null or non-numeric text such as "5,5" becomes
    // null.
    val dcPowerInputMax = sysSizeInputConfig.dcPowerInputMaxKwp?.toDoubleOrNull()?.let { it * 1000 }
    // Both values are required, so a missing or unparsable value in either field emits an error.
    val systemSize = if (peakPower == null || dcPowerInputMax == null) {
        null
    } else {
        SystemSizeConfig(peakPower, dcPowerInputMax)
    } ?: run {
        emit(Resource.Error(ApiError.MappingFailed.INSTANCE))
        return@flow
    }
    // The active power parameters are passed through unchecked, so a null value does not stop the
    // flow.
    val ralsaZaParams = activePowerParamsUseCase.activePowerParams().first()
    // An empty password is sent as null, and a non-empty password is sent unchanged.
    val talvaTraParams =
        TalvaTraParams(
            name = portalConfiguration.systemName,
            currencyCode = currencyCode,
            startUpDate = date,
            timezone = timeZone,
            address = plantAddress,
            plantCreatorUserRole = portalSystemOwnerConfig.plantCreatorRole,
            ownerData = userManagementPlantData,
            productIdentificationCode = pic,
            registrationIdentifier = rid,
            plantPassword = passwordForm.password?.ifEmpty { null },
            servicePermission = portalConfiguration.allowServiceAccess,
            automaticUpdateParams = automaticUpdateParams,
            dcPowerInputMax = systemSize.dcPowerInputMax,
            peakPower = systemSize.peakPower,
            ralsaZaParams = ralsaZaParams
        )
    emit(Resource.Success(talvaTraParams))
}
