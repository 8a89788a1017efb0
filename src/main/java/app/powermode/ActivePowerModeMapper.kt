/*
 * Maps each export limit kind to its GMS core active power mode.
 */
package app.powermode

import app.export.ExportLimit
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

/**
 * Only the kind carries over, not any percent or watt value. The when has no else, so a new
 * ExportLimit subtype fails to compile here until it is mapped.
 */
internal fun ExportLimit.toGmsCoreActivePowerMode(): GmsCoreActivePowerMode = when (this) {
    is ExportLimit.Off -> GmsCoreActivePowerMode.Off
    is ExportLimit.Percent -> GmsCoreActivePowerMode.ConstantPercentMode
    is ExportLimit.Watt -> GmsCoreActivePowerMode.ConstantWattMode
    is ExportLimit.ZeroExport -> GmsCoreActivePowerMode.ZeroExport
}
