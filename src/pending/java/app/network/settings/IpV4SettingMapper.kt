/*
 * Turns an API IPv4 interface description into the app's IPv4 setting entity, and, as a Play
 * services continuation, merges a list of tasks into a single task of their results.
 */
package app.network.settings

import app.network.ApiInterfacePropertiesV4V2
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting

class IpV4SettingMapper : com.google.android.gms.tasks.SuccessContinuation<List<com.google.android.gms.tasks.Task<*>>, List<Any?>> {

    companion object {
        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Returns null when isDhcpEnabled is null; a null isLinkUp counts as link down.
         */
        @JvmStatic
        fun ApiInterfacePropertiesV4V2.toIpV4InterfaceSetting(): IpV4InterfaceSetting? =
            isDhcpEnabled?.let {
                // The API's assignedAddress fills the link-local address field, and its single
                // dnsServer becomes the primary DNS server.
                IpV4InterfaceSetting(
                    isUsingDhcp = it,
                    isLinkConnected = isLinkUp == true,
                    assignedLinkLocalAddress = assignedAddress,
                    ipAddress = ipAddress,
                    subnetMask = subnetMask,
                    gateway = gateway,
                    primaryDnsServer = dnsServer
                )
            }
    }

    /**
     * Passes the whole list of inputs to Tasks.whenAllSuccess unchanged.
     */
    override fun then(input: List<com.google.android.gms.tasks.Task<*>>): com.google.android.gms.tasks.Task<List<Any?>> =
        com.google.android.gms.tasks.Tasks.whenAllSuccess(input)

}
