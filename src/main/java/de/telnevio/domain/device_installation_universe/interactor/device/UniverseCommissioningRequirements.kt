package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.ApiError
import app.apierror.Resource
import flow.status.LocalAdminApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.HttpURLConnection

/**
 * The connection overview's requirements check: whether the device has its local administrator
 * account (local-admin/v2 twin with a user), so the installer has to log in with it. A device
 * without one is Success(false).
 */
class CheckUniverseCommissioningRequirementsUseCase(private val api: LocalAdminApi) {
    operator fun invoke(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(null))
        emit(
            try {
                val response = api.getLocalAdminProperties("Plant:1", "IGULD:SELF")
                when {
                    response.isSuccessful -> Resource.Success(response.body()?.user != null)
                    response.code() == HttpURLConnection.HTTP_NOT_FOUND -> Resource.Success(false)
                    else -> Resource.Error(ApiError.Unknown.INSTANCE)
                }
            } catch (e: Exception) {
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }
}
