package ethernet

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import installation.OverviewDeviceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device's Ethernet interface settings: its
 * network-ethernet/v2 twin, written as a JSON Patch of its first interface's fields (DHCP on or off;
 * with DHCP off also address, subnet mask, gateway, DNS server), as EthernetApiDataSourceV2Impl writes it.
 */
class EthernetRepository(private val api: OverviewDeviceApi) {
    fun updateEthernet(
        hostIpAddress: String?,
        subnetMask: String?,
        gateway: String?,
        dhcpEnabled: Boolean,
        dnsServer: String?,
    ): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(null))
        val setting = JsonObject().apply {
            addProperty("isDhcpEnabled", dhcpEnabled)
            addProperty("ipAddress", hostIpAddress)
            addProperty("subnetMask", subnetMask)
            addProperty("gateway", gateway)
            addProperty("dnsServer", dnsServer)
        }
        val patch = JsonArray().apply {
            setting.entrySet().filter { !dhcpEnabled || it.key == "isDhcpEnabled" }.forEach { (key, value) -> add(JsonObject().apply {
                addProperty("op", "replace")
                addProperty("path", "/interfaces/0/$key")
                add("value", value)
            }) }
        }
        emit(
            try {
                val response = api.patchProperties(FEATURE, patch)
                if (response.isSuccessful) Resource.Success(Unit) else Resource.Error(ApiError.Unknown.INSTANCE)
            } catch (e: Exception) {
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }

    private companion object {
        const val FEATURE = "network-ethernet/v2"
    }
}
