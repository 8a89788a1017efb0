package ethernet

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import installation.OverviewDeviceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device's Ethernet interface settings (written from the callers of updateEthernet): its
 * network-ethernet/v2 twin, written as a JSON Patch that replaces the interface list with the one
 * interface as set (DHCP on or off, address, subnet mask, gateway, DNS server).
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
            add(JsonObject().apply {
                addProperty("op", "replace")
                addProperty("path", "/interfaces")
                add("value", JsonArray().apply { add(setting) })
            })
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
