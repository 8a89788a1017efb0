/*
 * Maps v2 API backup types one-to-one onto TalviDorType, and wraps a properties object's type in
 * TalviDorData, giving null when that type is absent.
 */
package talvidor

import app.battery2.TalviDorData
import battery2.ApiTalviDorPropertiesV2
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.model.ApiTalviDorTypeV2

internal fun ApiTalviDorTypeV2.toTalviDorType(): TalviDorType =
    when (this) {
        ApiTalviDorTypeV2.None -> TalviDorType.None
        ApiTalviDorTypeV2.Eps -> TalviDorType.Eps
        ApiTalviDorTypeV2.Dlp -> TalviDorType.Dlp
    }

internal fun ApiTalviDorPropertiesV2.toTalviDorSettingsOrNull(): TalviDorData? =
    backupType?.toTalviDorType()
        ?.let { TalviDorData(it) }
