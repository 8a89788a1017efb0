/*
 * Supplies API token responses, either once through a suspending fetch or as a flow for given
 * credentials.
 */
package auth5

import apitoken.ApiTokenV1
import credentials.Credentials
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

internal interface AuthFlowSource {
  suspend fun fetch(): Response<ApiTokenV1>

  fun observeUpdates(credentials: Credentials): Flow<Response<ApiTokenV1>>
}
