/*
 * Maps an AFCI config source to the domain AfciConfiguration, returning null when the enabled flag
 * or the restart type is missing. The nullable entry point delegates to the extension, and each
 * API restart type maps one-to-one onto the domain value.
 */
package app.lanrara

import afcimodel.AfciConfigSource
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.model.ApiAfciRestartTypeV2

object AfciConfigMapper {
    /** The configuration of [source], for callers that pass it (none without a source). */
    @JvmName("configurationOf")
    fun toAfciConfiguration(source: AfciConfigSource?): AfciConfiguration? = source?.toAfciConfiguration()

    @JvmStatic
    fun AfciConfigSource.toAfciConfiguration(): AfciConfiguration? {
        val isEnabled = afciEnabled ?: return null
        // This when is used as a value, so a new API restart type will not compile until it gets a
        // branch here.
        val restartType = when (restartType ?: return null) {
            ApiAfciRestartTypeV2.On -> AfciRestartType.On
            ApiAfciRestartTypeV2.Off -> AfciRestartType.Off
            ApiAfciRestartTypeV2.FiveErrIn24h -> AfciRestartType.FiveErrIn24h
        }

        return AfciConfiguration(isEnabled, restartType)
    }
}
