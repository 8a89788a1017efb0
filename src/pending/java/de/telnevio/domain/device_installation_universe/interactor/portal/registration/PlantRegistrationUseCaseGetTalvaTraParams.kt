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
private fun PlantRegistrationUseCase.getTalvaTraParams(): Flow<Resource<TalvaTraParams>> = flow {
    // Collectors see Loading before any of the sources are read.
    emit(Resource.Loading(null))
    val locale = Locale.getDefault()
    // Currency.getInstance throws for a locale without a country, such as a language-only locale.
    val currencyCode = Currency.getInstance(locale).currencyCode
    // The pattern is fixed, so the date stays in ISO form whatever the locale.
    val formatter = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd").toFormatter(locale)
    val date = formatter.format(LocalDate.now())
    // Each required source is read once with first(); a null value emits MappingFailed and
    // returns, so no Success follows an Error.
    val countryCode = networkStatus.getCountryCode().first() ?: run {
        emit(Resource.Error(ApiError.MappingFailed))
        return@flow
    }
    val timeZoneId = networkStatus.getTimeZoneId().first() ?: run {
        emit(Resource.Error(ApiError.MappingFailed))
        return@flow
    }
    val plantInfo = plantRepository.getPlantInfo().first()
    val portalConfiguration =
        this@getTalvaTraParams.portalConfig.getPortalSystemConfiguration().first() ?: run {
            emit(Resource.Error(ApiError.MappingFailed))
            return@flow
        }
    // Falls back to the device's default time zone when the plant info has none, unlike the
    // network time zone ID, whose absence is an error.
    val timeZone = plantInfo.timeZone ?: TimeZone.getDefault().id
    val plantAddress = PlantAddress(
        latitude = portalConfiguration.address.latitude,
        longitude = portalConfiguration.address.longitude,
        town = portalConfiguration.address.town,
        postcode = portalConfiguration.address.postcode,
        houseNo = portalConfiguration.address.houseNo,
        street = portalConfiguration.address.street,
        province = portalConfiguration.address.province,
        country = portalConfiguration.address.country
    )
    val portalSystemOwnerConfig = plantStatus.getOwnerConfiguration().first() ?: run {
        emit(Resource.Error(ApiError.MappingFailed))
        return@flow
    }
    // Owner data is sent only for the OWNER role; NONE sends no user management data and still
    // succeeds.
    val userManagementPlantData = when (portalSystemOwnerConfig.creatorRole) {
        PlantCreatorRole.NONE -> null
        PlantCreatorRole.OWNER -> {
            portalSystemOwnerConfig.ownerDetails?.let {
                // All four of mail, first name, family name and culture are required; missing any
                // one, like missing owner details, ends the flow with an error.
                if (it.mail != null && it.firstName != null && it.familyName != null && it.culture != null) {
                    PlantOwnerDataParams(
                        powerPlantManages = it.ownerRole,
                        mail = it.mail,
                        firstName = it.firstName,
                        familyName = it.familyName,
                        culture = it.culture,
                        isConfirmed = it.isConfirmed
                    )
                } else {
                    null
                }
            } ?: run {
                emit(Resource.Error(ApiError.MappingFailed))
                return@flow
            }
        }
    }
    // Left null when the portal configuration does not set automatic updates.
    val automaticUpdateParams = portalConfiguration.automaticUpdatesEnabled?.run { PlantAutomaticUpdateParams(this) }
    val sysSizeInputConfig = plantMapper.getSystemSizeInputConfig().first()
    // Input values are converted to the internal unit (factor 1000)
    val peakPower = sysSizeInputConfig.peakPower?.toDoubleOrNull()?.let { it * 1000 }
    val dcPowerInputMax = sysSizeInputConfig.dcPowerInputMax?.toDoubleOrNull()?.let { it * 1000 }
    // Both values must parse as numbers; a blank or non-numeric input for either one aborts with
    // an error rather than creating a plant without a system size.
    val systemSize = if (peakPower == null || dcPowerInputMax == null) {
        null
    } else {
        SystemSizeConfig(peakPower, dcPowerInputMax)
    } ?: run {
        emit(Resource.Error(ApiError.MappingFailed))
        return@flow
    }
    val ralsaZaParams = logger.getRalsaZaParams().first()
    val talvaTraParams =
        TalvaTraParams(
            name = portalConfiguration.name,
            currencyCode = currencyCode,
            date = date,
            timeZone = timeZone,
            plantAddress = plantAddress,
            plantCreatorRole = portalSystemOwnerConfig.creatorRole,
            userManagementPlantData = userManagementPlantData,
            countryCode = countryCode,
            timeZoneId = timeZoneId,
            sitePlantPartialDataOrigin = registrationState.getPartialDataOrigin(),
            isOperator = portalConfiguration.isOperator,
            automaticUpdateParams = automaticUpdateParams,
            maxDcPower = systemSize.dcPowerInputMax,
            peakPower = systemSize.peakPower,
            protelRalsaZaParams = ralsaZaParams
        )
    emit(Resource.Success(talvaTraParams))
}
