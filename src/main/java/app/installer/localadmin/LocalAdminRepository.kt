package app.installer.localadmin

import api.localadmin.ApiLocalAdminPropertiesV2
import api.localadmin.ApiLocalAdminUserV2
import app.api7.TaskStatusApiService
import app.apierror.ApiError
import app.apierror.Resource
import auth.localadmin.LocalAdmin
import credentials.Credentials
import de.telnevio.apps.android.digitaltwin.network.endpoint.taskstatus.model.ApiTaskOutcome
import flow.status.LocalAdminApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import login.DeviceLogin
import xk.CreateLocalAdminFormState

/**
 * Creates the device's local administrator (for CreateLocalAdminViewModel, a device without one):
 * the local-admin/v2 twin of the device is written
 * with the user (user name, password, the account's culture), the device task that applies it is
 * followed to its end, the twin is read back (it must hold the user now), then the app logs in with
 * the new credentials ([DeviceLogin] keeps them for the installation).
 */
class LocalAdminRepository(
    private val api: LocalAdminApi,
    private val tasks: TaskStatusApiService,
    private val login: DeviceLogin,
) {
    fun createLocalAdmin(form: CreateLocalAdminFormState): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(null))
        val admin = LocalAdmin(form.username, form.password, null, form.languageTag)
        emit(
            try {
                val user = ApiLocalAdminUserV2(username = admin.username, password = admin.password, oldPassword = admin.oldPassword, cultureName = admin.cultureName)
                val written = api.updateLocalAdminProperties(PLANT, DEVICE, ApiLocalAdminPropertiesV2(user = user))
                val taskId = checkNotNull(written.body()?.taskId?.takeIf { written.isSuccessful }) { "write refused: ${written.code()}" }
                var status = tasks.getTaskStatus(taskId, PLANT).body()
                repeat(30) { if (status?.completed != true) { delay(1_000); status = tasks.getTaskStatus(taskId, PLANT).body() } }
                check(status?.completed == true && status?.outcome == ApiTaskOutcome.SUCCESS) { "task $taskId: $status" }
                check(api.getLocalAdminProperties(PLANT, DEVICE).body()?.user != null) { "no administrator after the write" }
                login.validate(Credentials(admin.username, admin.password)).getOrThrow()
                Resource.Success(Unit)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }

    private companion object {
        const val PLANT = "Plant:1"
        const val DEVICE = "IGULD:SELF"
    }
}
