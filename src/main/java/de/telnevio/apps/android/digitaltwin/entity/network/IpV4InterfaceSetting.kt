/*
 * Immutable, serializable IPv4 settings for one interface, compared by value: equals, hashCode and
 * toString each cover the same seven fields, so instances with equal fields are equal, hash alike
 * and can serve as map keys.
 */
package de.telnevio.apps.android.digitaltwin.entity.network

import java.io.Serializable

class IpV4InterfaceSetting(
    val isDhcpEnabled: Boolean = true,
    val isLinkActive: Boolean = false,
    val assignedAddress: String? = null,
    val ipAddress: String? = null,
    val subnetMask: String? = null,
    val gateway: String? = null,
    val dnsServer: String? = null
) : Serializable {

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, so swapping two string values
        // usually changes the hash; a null string contributes 0.
        var result = isDhcpEnabled.hashCode()
        result = 31 * result + isLinkActive.hashCode()
        result = 31 * result + (assignedAddress?.hashCode() ?: 0)
        result = 31 * result + (ipAddress?.hashCode() ?: 0)
        result = 31 * result + (subnetMask?.hashCode() ?: 0)
        result = 31 * result + (gateway?.hashCode() ?: 0)
        result = 31 * result + (dnsServer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IpV4InterfaceSetting(isDhcpEnabled=$isDhcpEnabled, isLinkActive=$isLinkActive, assignedAddress=$assignedAddress, ipAddress=$ipAddress, subnetMask=$subnetMask, gateway=$gateway, dnsServer=$dnsServer)"
    }

    override fun equals(other: Any?): Boolean {
        when {
            // The first mismatching field returns false; falling through means all seven fields
            // match.
            this === other -> return true
            other !is IpV4InterfaceSetting -> return false
            isDhcpEnabled != other.isDhcpEnabled -> return false
            isLinkActive != other.isLinkActive -> return false
            assignedAddress != other.assignedAddress -> return false
            ipAddress != other.ipAddress -> return false
            subnetMask != other.subnetMask -> return false
            gateway != other.gateway -> return false
            dnsServer != other.dnsServer -> return false
        }
        return true
    }
}
