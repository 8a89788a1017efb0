/*
 * Passes a fetched Ethernet properties resource through the data source's shared interface-setting
 * result mapping.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import app.apierror.Resource

internal fun EthernetApiDataSourceV2Impl.getEthernetMapper(result: Resource<NetworkEthernetPropertiesV2>) =
    mapInterfaceSettingResult(result)
