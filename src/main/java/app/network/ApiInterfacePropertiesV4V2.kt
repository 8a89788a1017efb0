package app.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so a response that leaves out any key still
 * deserializes.
 */
data class ApiInterfacePropertiesV4V2(
	@b_2("assignedAddress") val assignedAddress: String? = null,
	@b_2("dnsServer") val dnsServer: String? = null,
	@b_2("gateway") val gateway: String? = null,
	@b_2("ipAddress") val ipAddress: String? = null,
	@b_2("isDhcpEnabled") val isDhcpEnabled: Boolean? = null,
	@b_2("name") val name: String? = null,
	@b_2("isLinkUp") val isLinkUp: Boolean? = null,
	@b_2("subnetMask") val subnetMask: String? = null,
)
