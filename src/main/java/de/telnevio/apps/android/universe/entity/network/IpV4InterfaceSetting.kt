/*
 * Holds one IPv4 interface setting as a serializable value: a DHCP flag, a link flag and five
 * nullable address strings. equals, hashCode and toString are written by hand over the same seven
 * fields and must be changed together.
 */
package de.telnevio.apps.android.universe.entity.network

import java.io.Serializable

class IpV4InterfaceSetting(
    val isDhcpEnabled: Boolean = true,
    val isLinkActive: Boolean = false,
    val assignedAddress: String? = null,
    val ipAddress: String? = null,
    val subnetMask: String? = null,
    val gateway: String? = null,
    val dnsServer: String? = null,
) : Serializable {
    /**
     * Folds the fields in declaration order with multiplier 31, and a null adds 0. For example,
     * the default instance starts at true's hash 1231, then 31*1231+1237 for false gives 39398,
     * and each null field only multiplies by 31.
     */
    override fun hashCode(): Int {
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
        return "IpV4InterfaceSetting(isDhcpEnabled=$isDhcpEnabled, isLinkActive=$isLinkActive," +
                " assignedAddress=$assignedAddress, ipAddress=$ipAddress, subnetMask=$subnetMask," +
                " gateway=$gateway, dnsServer=$dnsServer)"
    }

    /**
     * Equal objects must also hash equal, so every field compared here must also be folded into
     * hashCode. A null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpV4InterfaceSetting) return false

        if (isDhcpEnabled != other.isDhcpEnabled) return false
        if (isLinkActive != other.isLinkActive) return false
        if (assignedAddress != other.assignedAddress) return false
        if (ipAddress != other.ipAddress) return false
        if (subnetMask != other.subnetMask) return false
        if (gateway != other.gateway) return false
        if (dnsServer != other.dnsServer) return false

        return true
    }
}
