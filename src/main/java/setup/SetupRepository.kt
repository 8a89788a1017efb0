package setup

import app.apierror.ApiError
import app.apierror.Resource
import app.setup2.PelriDorUser
import commissioningapi.ApiUserCheckRequest
import commissioningapi.CommissioningApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/** The portal's plant setup calls the owner overview makes, through [api]. */
class SetupRepository(val api: UserCheck)

/** The portal's check of an e-mail, as PelriDorApiDataSourceImpl.checkUser makes it. */
class UserCheck(private val commissioningApi: CommissioningApi) {
    /** Loading, then the user the e-mail names; an unknown e-mail is [ApiError.NotFound], an unreachable portal a server-connection error. */
    fun checkUser(email: String): Flow<Resource<PelriDorUser>> = flow<Resource<PelriDorUser>> {
        emit(Resource.Loading())
        val user = commissioningApi.checkUser(ApiUserCheckRequest(email))
        emit(Resource.Success(PelriDorUser(user.email, user.firstName, user.lastName, user.cultureName)))
    }.catch {
        val reason = when {
            it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND -> ApiError.NotFound.INSTANCE
            it is IOException -> ApiError.ServerConnection.INSTANCE
            else -> ApiError.Unknown.INSTANCE
        }
        emit(Resource.Error(reason = reason, throwable = it))
    }
}
