/*
 * Address and phone values nested in CurrentUserEntity, each exposed to Java as a plain field
 * through @JvmField.
 */
package db.user

data class UserAddressEntity(
    @JvmField val city: String,
    @JvmField val countryName: String,
    @JvmField val phoneNumber: String,
    @JvmField val street: String,
    @JvmField val streetNo: String,
    @JvmField val zipCode: String,
)
