/*
 * Models an ethernet lookup as loading, unavailable, or loaded with its IPv4 interface setting.
 */
package connectionstate

import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting

sealed interface EthernetState {
    data object Loading : EthernetState
    data object NotAvailable : EthernetState
    data class Data(val ethernet: IpV4InterfaceSetting) : EthernetState
}
