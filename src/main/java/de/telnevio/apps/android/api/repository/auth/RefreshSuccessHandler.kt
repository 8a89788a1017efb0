/*
 * Handles a successful token refresh by saving the returned token in the repository's token store,
 * then reports a Unit success.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.Resource
import app.auth.model.UserToken

internal class RefreshSuccessHandler(private val dataSource: AuthRepositoryImpl) {
    suspend operator fun invoke(success: Resource.Success<UserToken>): Resource<Unit> {
        dataSource.tokenStore.saveToken(success.value)
        return Resource.Success(Unit)
    }
}
