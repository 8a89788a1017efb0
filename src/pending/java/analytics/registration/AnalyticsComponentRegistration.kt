/*
 * Serves as a Firebase component factory that hands creation to the analytics connector registrar,
 * and as a value source. Its companion turns active power API models into domain limit and status
 * objects, returning null when the needed values are absent.
 */
package analytics.registration

import android.app.Activity
import api.gms.activepower.PowerOptions
import api.gms.activepower2.ActivePowerWattsProperties
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import domain.activepower.ActivePowerLimit
import domain.activepower.ActivePowerStatus
import support.ValueSource

open class AnalyticsComponentRegistration : ValueSource, ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun zza(): Any = (p4_2.s.get() as o4_2).zze()

    /**
     * Open so that a subclass can supply the activity; this base version throws.
     */
    open fun getActivity(): Activity {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun ActivePowerWattsProperties.toTimestamp(): ActivePowerLimit? {
            // No limit is built when activePowerSetpoint is null.
            val i = activePowerSetpoint?.toLong()
                ?: return null
            return ActivePowerLimit(i)
        }

        // Builds the status from the set point range as (minimum, maximum)
        @JvmStatic
        fun PowerOptions.toDoubleRange(): ActivePowerStatus? {
            // A null at any level of the property chain leaves that bound null.
            val l1 = activePowerProperties?.activePowerSetPoint?.maximum?.toDouble()
            val l2 = activePowerProperties?.activePowerSetPoint?.minimum?.toDouble()
            // Both bounds are required, so the status is null if either one is missing; for
            // example, minimum 0 and maximum 5000 give ActivePowerStatus(0.0, 5000.0).
            return if (l1 != null && l2 != null) {
                ActivePowerStatus(l2, l1)
            } else null
        }
    }
}
