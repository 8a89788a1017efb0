/*
 * Gson model that holds the backup-type options under the JSON key "backupType".
 */
package app.battery

import com.google.gson.annotations.SerializedName

data class ApiTalviDorOptionsPropertiesV2(
    @SerializedName("backupType")
    val backupTypes: ApiTalviDorOptionsBackupTypesV2? = null,
)
