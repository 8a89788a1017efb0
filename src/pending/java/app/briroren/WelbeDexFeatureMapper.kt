/*
 * Converts the API features response into WelbeDexOptions, yielding an empty feature list when
 * data, options or features are missing.
 */
package app.briroren

import de.telnevio.apps.android.digitaltwin.entity.welbedex.options.WelbeDexFeature
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.model.options.ApiWelbeDexFeaturesEnumV2

import welbedex.WelbeDexOptions

import app.energyfeatures.ApiWelbeDexFeaturesResponse

fun ApiWelbeDexFeaturesResponse.toWelbeDexFeatures(): WelbeDexOptions {
    val m_Features = m_data?.m_Options?.m_Features?.mapNotNull {
        when (it) {
            // Null entries inside the feature list are dropped.
            null -> null
            ApiWelbeDexFeaturesEnumV2.BackupReserve -> WelbeDexFeature.BackupReserve
        }
    } ?: emptyList()

    return WelbeDexOptions(m_Features)
}
