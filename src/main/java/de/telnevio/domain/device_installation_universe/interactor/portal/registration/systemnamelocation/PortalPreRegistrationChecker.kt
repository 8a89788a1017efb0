package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

import api.preregistration.ApiPreRegistrationCheckRequest
import app.apierror.ApiError
import app.apierror.Resource
import commissioningapi.CommissioningApi
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import retrofit2.HttpException
import registration.ApiPreRegistrationCheckDevice
import source.ScannedPicRid
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The portal's pre-registration check of one device (for the registration's
 * preparation), as PelriDorApiDataSourceImpl makes it: one device from its product identification
 * code and registration identifier, and the plant password if any. A pair that a pre-registration
 * lists is remembered ([dispatcher]) for the later steps.
 */
class PortalPreRegistrationChecker(private val commissioningApi: CommissioningApi, private val dispatcher: ScannedPicRid) {

    /**
     * Loading, then the device's pre-registration; an unreachable backend is a server-connection error.
     * An untrusted pre-registration is an error whose throwable is PlantPasswordNeededException:
     * the plant password is needed first.
     */
    fun checkPreRegistration(
        productIdentificationCode: String,
        registrationIdentifier: String,
        plantPassword: String?,
    ): Flow<Resource<PelriDorPreRegistration>> = flow<Resource<PelriDorPreRegistration>> {
        emit(Resource.Loading())
        val request = ApiPreRegistrationCheckRequest(
            listOf(ApiPreRegistrationCheckDevice(productIdentificationCode, registrationIdentifier)),
            plantPassword,
        )
        val answer = commissioningApi.checkPreRegistration(request)
        dispatcher.rememberPreRegistration(productIdentificationCode, registrationIdentifier)
        val preReg = PelriDorPreRegistration(answer.automaticUpdateAvailable, answer.trusted)
        emit(if (!preReg.isTrusted) Resource.Error(throwable = PlantPasswordNeededException()) else Resource.Success(preReg))
    }.catch {
        emit(Resource.Error(reason = if (it is IOException) ApiError.ServerConnection.INSTANCE else ApiError.Unknown.INSTANCE, throwable = it))
    }

    /** The plant password step's check of the device ([data]: the PIC, the RID and the plant password typed). */
    operator fun invoke(data: PortalPreRegistrationData) = checkPreRegistration(data.password, data.authzTokenConfirm, data.name)

    /**
     * The PIC/RID step's check of the entered device: its pre-registration, or an error whose
     * throwable is DeviceNotFoundInPreregisteredDevicesException when no pre-registration lists it
     * (the portal answers 404).
     */
    suspend fun getPelriDorData(pic: String, rid: String): Resource<PelriDorPreRegistration> =
        checkPreRegistration(pic, rid, null).last().let {
            if (it is Resource.Error && (it.throwable as? HttpException)?.code() == HttpURLConnection.HTTP_NOT_FOUND) Resource.Error(throwable = DeviceNotFoundInPreregisteredDevicesException()) else it
        }
}
