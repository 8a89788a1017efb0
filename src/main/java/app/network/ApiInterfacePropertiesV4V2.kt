/*
 * Holds one network interface's settings as read from an API response. Every field is nullable and
 * defaults to null, so keys missing from the JSON stay null. Each field is mapped to the JSON key
 * of the same name.
 */
package app.network

import com.google.gson.annotations.SerializedName

data class ApiInterfacePropertiesV4V2(
	@SerializedName("assignedAddress") val assignedAddress: String? = null,
	@SerializedName("dnsServer") val dnsServer: String? = null,
	@SerializedName("gateway") val gateway: String? = null,
	@SerializedName("ipAddress") val ipAddress: String? = null,
	@SerializedName("isDhcpEnabled") val isDhcpEnabled: Boolean? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("isLinkUp") val isLinkUp: Boolean? = null,
	@SerializedName("subnetMask") val subnetMask: String? = null,
)
