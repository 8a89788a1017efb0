/*
 * Updates and reads the IPv4 settings of an Ethernet interface. updateEthernet builds JSON Patch
 * operations, sends them through the Ethernet API, and chains a plant-device lookup on the
 * PlantRef the patch yields. It then chains a fresh read of the Ethernet properties. getEthernet
 * performs only that read. Both read paths share mapEthernetApiGetResult, which turns each
 * AppResult state of the raw response into the same state holding the first interface that
 * IpV4Mapper can map.
 */
package de.telnevio.apps.android.universe.network.endpoint.network.ethernet.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity

import de.telnevio.apps.android.universe.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation

import errors.ErrorManager

import ethernet.EthernetDataSource
import ethernet.EthernetResultMapper

import ethernetdto.EthernetSettingsResponse

import kotlinx.coroutines.flow.Flow

import ipv4.IpV4Mapper

import jsonpatch.JsonPatchItem as JsonPatchEntry

import mapper.ListMapper

import plant.PlantRef

import app.api7.TaskStatusApiService as PlantApi

class EthernetApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val ethernetApi: EthernetApi,
    private val plantApi: PlantApi
) : UniverseApiDataSource(connectivity, errorManager),
    EthernetDataSource {

    override fun updateEthernet(
        ipAddress: String,
        subnetMask: String,
        gateway: String,
        enabledAutoDnsServer: Boolean,
        dnsServer: String
    ): Flow<AppResult<IpV4InterfaceSetting>> {
        // The DHCP flag is always patched, and its value comes from enabledAutoDnsServer, so one
        // boolean drives both the flag and which other fields are sent.
        val replaceIfDhcpEnabled = JsonPatchEntry(
            path = "/interfaces/0/isDhcpEnabled",
            value = enabledAutoDnsServer,
            op = ApiJsonPatchOperation.Replace
        )

        // When the flag is true, only the flag is sent and the static address, mask, gateway and
        // DNS fields are left as they are. When it is false, those four follow the flag. For
        // example, false yields five operations and true yields one. Every path writes interface
        // index 0.
        val ops = if (enabledAutoDnsServer) {
            listOf(replaceIfDhcpEnabled)
        } else {
            listOf(
                replaceIfDhcpEnabled,
                JsonPatchEntry(path = "/interfaces/0/ipAddress", value = ipAddress, op = ApiJsonPatchOperation.Replace),
                JsonPatchEntry(path = "/interfaces/0/subnetMask", value = subnetMask, op = ApiJsonPatchOperation.Replace),
                JsonPatchEntry(path = "/interfaces/0/gateway", value = gateway, op = ApiJsonPatchOperation.Replace),
                JsonPatchEntry(path = "/interfaces/0/dnsServer", value = dnsServer, op = ApiJsonPatchOperation.Replace)
            )
        }

        // Patch the interface, then fetch from the plant API using the id returned by the patch
        val patchResource = chainRequestFlow(
            requestFlow(
                {
                    ethernetApi.setNetworkEthernetProperties(
                        plantId = "Plant:1",
                        networkInterfaceId = "IGULD:SELF",
                        operations = ops
                    )
                },
                ListMapper(1),
                null
            ),
            { plantRef: PlantRef -> plantApi.getPlantDevice(plantRef.id, "Plant:1") },
            EthernetResultMapper()
        )

        // The value emitted after the update comes from a new getNetworkEthernetProperties call
        // mapped by mapEthernetApiGetResult, not from the patch response, so callers get the
        // settings as read back.
        return patchResource.chainFlow(
            ethernetApi::getNetworkEthernetProperties,
            ::mapEthernetApiGetResult
        )
    }

    /**
     * Shares its mapper with updateEthernet, so both methods report interface settings through the
     * same extraction and the same failure rules.
     */
    override fun getEthernet(): Flow<AppResult<IpV4InterfaceSetting>> {
        return requestFlow(
            { ethernetApi.getNetworkEthernetProperties() },
            ::mapEthernetApiGetResult,
            null
        )
    }

    /**
     * A Success whose response yields no IPv4 setting becomes a Failure carrying only an
     * IllegalStateException, with no error value. The other states keep their kind and convert any
     * attached data. For example, a Loading whose cached response has a null interface list
     * becomes Loading(null).
     */
    private fun mapEthernetApiGetResult(result: AppResult<EthernetSettingsResponse>): AppResult<IpV4InterfaceSetting> {
        return when (result) {
            is AppResult.Success -> {
                val ipV4InterfaceSetting = findIpV4Setting(result.data)
                if (ipV4InterfaceSetting != null) {
                    AppResult.Success(ipV4InterfaceSetting)
                } else {
                    AppResult.Failure(throwable = IllegalStateException())
                }
            }

            is AppResult.Empty -> {
                val ipV4InterfaceSetting = result.data?.let { findIpV4Setting(it) }
                AppResult.Empty(ipV4InterfaceSetting)
            }

            is AppResult.Loading -> {
                val ipV4InterfaceSetting = result.data?.let { findIpV4Setting(it) }
                AppResult.Loading(ipV4InterfaceSetting)
            }

            is AppResult.Failure -> {
                val ipV4InterfaceSetting = result.data?.let { findIpV4Setting(it) }
                AppResult.Failure(
                    error = result.error,
                    data = ipV4InterfaceSetting,
                    throwable = result.throwable
                )
            }
        }
    }

    /**
     * findIpV4Setting uses no instance state, so it lives here and every branch of
     * mapEthernetApiGetResult calls it.
     */
    private companion object {

        // Null when the response has no interface list or no listed interface maps to an IPv4 setting
        private fun findIpV4Setting(it: EthernetSettingsResponse): IpV4InterfaceSetting? {
            // firstNotNullOfOrNull returns null when the list is empty or every entry maps to null,
            // so that case also returns null.
            return it.interfaces?.firstNotNullOfOrNull { interfaceDto -> IpV4Mapper.map(interfaceDto) }
        }
    }
}
