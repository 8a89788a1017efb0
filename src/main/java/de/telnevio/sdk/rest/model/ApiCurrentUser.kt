/*
 * User fields plus a nested ApiAddress, all nullable and none defaulted.
 */
package de.telnevio.sdk.rest.model

data class ApiCurrentUser(
    val address: ApiAddress?,
    val culture: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val userId: String?
)
