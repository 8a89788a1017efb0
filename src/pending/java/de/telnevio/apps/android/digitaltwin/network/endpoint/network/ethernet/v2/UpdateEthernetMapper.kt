/*
 * Passes the update path's properties resource through the same interface-setting mapping that the
 * get path uses.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import app.apierror.Resource

internal fun EthernetApiDataSourceV2Impl.updateEthernetMapper(result: Resource<NetworkEthernetPropertiesV2>) =
    mapInterfaceSettingResult(
        result
    )
