/*
 * Describes a plant owner for Gson to write as JSON: role id, email, names, a culture and an
 * invite flag. It is a plain class, not a data class, so equals and hashCode are written out by
 * hand over every stored field.
 */
package talvatra

import com.google.gson.annotations.SerializedName

class PlantOwnerData(
    @SerializedName("roleId")
    private val roleId: Int,
    @SerializedName("email")
    private val email: String,
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("lastName")
    private val lastName: String,
    cultureName: String,
    @SerializedName("inviteUser")
    private val inviteUser: Boolean
) {
    /**
     * The constructor takes cultureName as a plain parameter, not a property; it is stored only
     * here, so Gson writes it under the key creatorUserCulture and toString prints it as
     * cultureName.
     */
    @SerializedName("creatorUserCulture")
    private val creatorUserCulture = cultureName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlantOwnerData) return false
        if (email != other.email) return false
        if (inviteUser != other.inviteUser) return false
        if (roleId != other.roleId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (creatorUserCulture != other.creatorUserCulture) return false
        return true
    }

    /**
     * Uses the same six fields as equals, so equal objects always get the same hash code.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + inviteUser.hashCode()
        result = 31 * result + roleId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + creatorUserCulture.hashCode()
        return result
    }

    override fun toString(): String =
        "ApiPlantOwnerDataParams(email=$email, inviteUser=$inviteUser, roleId=$roleId, " +
            "firstName=$firstName, lastName=$lastName, cultureName=$creatorUserCulture)"
}
