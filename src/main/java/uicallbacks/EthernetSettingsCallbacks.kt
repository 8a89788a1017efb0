package uicallbacks

/** The edits of the Ethernet settings screen (written from its implementation, EthernetSettingsActions). */
interface EthernetSettingsCallbacks {
    fun onExpandSheet()
    fun onShowOverview()
    fun onIpAddressChanged(ipAddress: String)
    fun onSubnetMaskChanged(subnetMask: String)
    fun onDhcpChanged(dhcpEnabled: Boolean)
    fun onGatewayChanged(gateway: String)
    fun onDnsServerChanged(dnsServer: String)
}
