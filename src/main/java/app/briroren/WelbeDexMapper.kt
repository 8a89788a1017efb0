/*
 * Turns API WelbeDex properties into a WelbeDexConfiguration. The WelbeDexMapper object only
 * forwards to the extension function below. Profiles, the selected profile id, the enabled flag
 * and the backup reserve are each mapped separately, and incomplete entries are dropped or
 * defaulted rather than failing the whole mapping.
 */
package app.briroren

import de.telnevio.apps.android.digitaltwin.entity.welbedex.WelbeDexOperationMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.model.ApiWelbeDexOperationModeV2

import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexConfiguration
import app.energy2.WelbeDexProfile
import app.dradelio.ApiWelbeDexPropertiesV2 as WelbeDexProperties

/** The mapping as the data sources name it (WelbeDexMapper::toWelbeDexOptions). */
object WelbeDexMapper {
    fun toWelbeDexOptions(properties: WelbeDexProperties): WelbeDexConfiguration = properties.toWelbeDexOptions()
}

fun WelbeDexProperties.toWelbeDexOptions(): WelbeDexConfiguration {
    // Profiles without both an id and a name are skipped, and a null profile list yields an empty
    // list.
    val m_Profiles = profiles?.mapNotNull {

        val m_ProfileName = it.name
        val m_ProfileId = it.id
        if (null == m_ProfileId || null == m_ProfileName) {
            null
        } else {
            WelbeDexProfile(
                name = m_ProfileName,
                id = m_ProfileId,
                // operation mode of the first week day plan of the first season plan
                operationMode = when (it.seasonPlans?.firstOrNull()?.weekDayPlans?.firstOrNull()?.defaultOpMode) {
                    // Any null along the chain (no season plan, an empty week day plan list or a
                    // missing default mode) falls back to Other.
                    null -> WelbeDexOperationMode.Other
                    ApiWelbeDexOperationModeV2.BatteryIdle -> WelbeDexOperationMode.BatteryIdle
                    ApiWelbeDexOperationModeV2.SelfConsumption -> WelbeDexOperationMode.SelfConsumption
                },
            )
        }
    } ?: emptyList()
    // Blank ids count as no selection, so an id of only spaces becomes null.
    val m_SelectedProfiles = selectedProfileId?.takeIf { !it.isBlank() }

    // Null is read as disabled.
    val m_isEnabled = isWelbeDexEnabled == true

    val m_BackupReserve =
        backupReserve?.let {
            val m_Value = it.backupReserveInPercent
            val m_IsEnabled = it.isEnabled
            // A reserve needs both a percentage and a flag; if either is missing, no reserve is
            // reported.
            if (null == m_Value || null == m_IsEnabled) {
                null
            } else {
                BackupReserveSettings(m_Value, m_IsEnabled)
            }
        }
    return WelbeDexConfiguration(
        profiles = m_Profiles,
        selectedProfileId = m_SelectedProfiles,
        isWelbeDexEnabled = m_isEnabled,
        backupReserve = m_BackupReserve
    )
}
