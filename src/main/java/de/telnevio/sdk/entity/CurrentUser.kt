package de.telnevio.sdk.entity

/**
 * The signed-in user as the users service (users/v1/current) describes it; CurrentUserRepositoryImpl
 * fills every field, empty strings for those the service leaves out.
 */
data class CurrentUser(
    val address: Address,
    val culture: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val title: String,
    val userId: String,
)
