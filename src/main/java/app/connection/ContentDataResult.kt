/*
 * Combines a Boolean requirements result and a stored-credentials result, each wrapped in
 * Resource, into one value.
 */
package app.connection

import app.apierror.Resource
import credentials.Credentials

data class ContentDataResult(
    val universeCommissioningRequirementsStateResult: Resource<Boolean>,
    val storedCredentialsResult: Resource<Credentials>,
)
