/*
 * Returns a UiWifiNetwork's ssid as the item's string value.
 */
package app.wifi.settings

import wifi.UiWifiNetwork

class ItemValueGetter : Function1<UiWifiNetwork, String> {
    override fun invoke(network: UiWifiNetwork): String = network.ssid
}
