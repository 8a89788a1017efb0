/*
 * Holds one Gson-mapped product identification code and bases equality, hashing and text form on
 * that code alone.
 */
package api.preregistration

import com.google.gson.annotations.SerializedName

internal class ApiPreregisteredDevice {

    /**
     * Stays null unless Gson fills it from the JSON key during deserialization.
     */
    @SerializedName("productIdentificationCode")
    val productIdentificationCode: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiPreregisteredDevice) {
            return false
        }
        if (productIdentificationCode != other.productIdentificationCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null code hashes to 0, so two null-code devices hash alike.
        return productIdentificationCode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiPreregisteredDevice(productIdentificationCode=$productIdentificationCode)"
    }
}
