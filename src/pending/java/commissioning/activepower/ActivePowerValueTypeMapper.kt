/*
 * Maps each active power value type to a fixed protocol integer, while provide returns a value
 * read through p4_2.s.
 */
package commissioning.activepower

import app.support.ProtoValueProvider
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType

class ActivePowerValueTypeMapper : ProtoValueProvider {

    companion object {
        @JvmStatic
        fun toProtocolValue(type: ActivePowerValueType): Int = when (type) {
            ActivePowerValueType.MIN -> 0
            ActivePowerValueType.W -> 1
            ActivePowerValueType.PERCENT_WMAX -> 2
            ActivePowerValueType.PERCENT_PMPP_NOMINAL -> 3
        }
    }

    override fun provide(): Any? = (p4_2.s.get() as o4_2).P()
}
