/*
 * Reports whether a local admin account exists and sets one, with each operation returning a flow
 * of AppResult<Boolean> built through the inherited execute pipeline. Both reading and verifying
 * go through LocalAdminEndpointHelper.fetch. The presence check and the verification mappers each
 * receive this instance. mapLocalAdminResult turns a fetched LocalAdminRequest into a presence
 * flag. Setting an admin first sends the request, then checks the returned task through PlantApi,
 * and finally re-fetches the admin for the result.
 */
package de.telnevio.apps.android.universe.network.endpoint.localadmin.v2

import Ca.LocalAdminConfig
import app.network2.PlantApi
import cc.LocalAdminApiDataSource
import cc.LocalAdminResponseMapper
import cc.LocalAdminSetMapper
import cc.LocalAdminUpdateVerifier
import cc.LocalAdminVerificationMapper
import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import errors.ErrorManager
import dc.LocalAdminInfo
import dc.LocalAdminRequest
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import kotlinx.coroutines.flow.Flow as c_2

internal class LocalAdminApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val localAdminEndpoint: LocalAdminEndpoint,
    private val configRepository: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), LocalAdminApiDataSource {

    /**
     * Empty and Loading pass through with null data, and other failures keep their error and
     * cause. A Success is true only when its localAdmin is non-null. For example, a fetch that
     * returns a request whose localAdmin is null maps to Success(false), the same value a NotFound
     * failure gives.
     */
    fun mapLocalAdminResult(result: AppResult<LocalAdminRequest>): AppResult<Boolean> {
        return when (result) {
            is AppResult.Empty -> AppResult.Empty(null)
            is AppResult.Loading -> AppResult.Loading(null)
            is AppResult.Failure -> when (result.error) {
                // A NotFound failure is reported as a successful result.
                AppError.NotFound -> AppResult.Success(false)
                else -> AppResult.Failure(result.error, result.cause)
            }
            is AppResult.Success -> AppResult.Success(result.data.localAdmin != null)
        }
    }

    /**
     * Checks whether a local admin is configured.
     */
    override fun hasLocalAdmin(): c_2<AppResult<Boolean>> {
        // Delegates the read to LocalAdminEndpointHelper and hands this instance to
        // LocalAdminResponseMapper, so mapLocalAdminResult is reachable from the mapper.
        return execute(
            request = {
                LocalAdminEndpoint.LocalAdminEndpointHelper.fetch(localAdminEndpoint)
            },
            connectivityAwareMapper = LocalAdminResponseMapper(this),
        )
    }

    /**
     * Copies the name, logon, language, email and password fields from localAdminConfig into the
     * request. The version is fixed at 1, and the request is sent to the "Plant:1" component under
     * a fixed id.
     */
    override fun setLocalAdmin(localAdminConfig: LocalAdminConfig): c_2<AppResult<Boolean>> {
        // The set response's id feeds configRepository.update, which LocalAdminUpdateVerifier
        // checks. Afterwards the admin is fetched again and mapped by LocalAdminVerificationMapper
        // with this instance.
        return execute(
            request = {
                val localAdminInfo = LocalAdminInfo(
                    id = "",
                    firstName = localAdminConfig.firstName,
                    httpPassword = localAdminConfig.httpPassword,
                    languageCode = localAdminConfig.languageCode,
                    logonName = localAdminConfig.logonName,
                    surname = localAdminConfig.surname,
                    emailAddress = localAdminConfig.emailAddress,
                )

                localAdminEndpoint.set(
                    localAdminSetRequest = LocalAdminRequest(
                        localAdmin = localAdminInfo,
                        version = 1,
                    ),
                    componentId = "Plant:1",
                    id = "IGULD:SELF",
                )
            },
            connectivityAwareMapper = LocalAdminSetMapper(),
        ).verifyTaskStatus(
            verificationFunction = { configRepository.update(it.id, "Plant:1") },
            verifier = LocalAdminUpdateVerifier(),
        ).executeVerification(
            verificationRequest = {
                LocalAdminEndpoint.LocalAdminEndpointHelper.fetch(localAdminEndpoint)
            },
            verificationMapper = LocalAdminVerificationMapper(this),
        )
    }
}
