/*
 * Carries the login screen's loading flag and its last API error, null when there is none.
 */
package auth.screen

import app.apierror.ApiError

data class AuthUiState(
    val loading: Boolean,
    val error: ApiError?,
)
