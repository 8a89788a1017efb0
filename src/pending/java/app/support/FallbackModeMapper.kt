/*
 * Maps fallback properties to GmsGarvaVoData: it converts the fallback mode, passes the percentage
 * through AlphaUtils.roundToInt and keeps the timeout as it is.
 */
package app.support

import app.gms.fallback.ApiGmsGarvaVoPropertiesV2
import app.state.model.GmsGarvaVoData
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import fallbackmode.toFallbackMode
import util.AlphaUtils

class FallbackModeMapper : ValueSupplier {
    override fun zza(): Any? {
        return (p4_2.s.get() as o4_2).zzbc()
    }

    companion object {
        @JvmStatic
        fun ApiGmsGarvaVoPropertiesV2.toFallbackData(): GmsGarvaVoData {
            // A null mode or percentage stays null and gets no default.
            return GmsGarvaVoData(
                fallbackModeV2?.toFallbackMode(),
                maxValueInPercent?.let { AlphaUtils.roundToInt(it) },
                timeoutInSeconds,
            )
        }
    }
}
