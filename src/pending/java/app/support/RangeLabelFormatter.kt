/*
 * Builds a DeviceRange label from its trimmed start and end, and zza returns M() of the value in
 * p4_2.s.
 */
package app.support

import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import device.DeviceRange

class RangeLabelFormatter : ValueSupplier {
    override fun zza(): Any? {
        return (p4_2.s.get() as o4_2).M()
    }

    companion object {
        @JvmStatic
        fun DeviceRange.toLabel(): String {
            return when {
                // If both ends are blank the label is "-", and if one is blank it is the other end
                // trimmed; for example " 10 " and "20" give "10 20".
                start.isBlank() && end.isBlank() -> {
                    "-"
                }
                start.isBlank() -> {
                    end.trim()
                }
                end.isBlank() -> {
                    start.trim()
                }
                else -> {
                    "${start.trim()} ${end.trim()}"
                }
            }
        }
    }
}
