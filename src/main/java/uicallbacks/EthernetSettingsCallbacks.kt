package uicallbacks

/** The edits of the Ethernet settings screen (implemented by EthernetSettingsActions). */
interface EthernetSettingsCallbacks {
    fun onExpandSheet()
    fun onShowOverview()
    fun onIpAddressChanged(ipAddress: String)
    fun onSubnetMaskChanged(subnetMask: String)
    fun onDhcpChanged(dhcpEnabled: Boolean)
    fun onGatewayChanged(gateway: String)
    fun onDnsServerChanged(dnsServer: String)
}
