package app.support

import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.a5_2

class DefaultToStringHelper : ValueSupplier {
    override fun zza(): Any? {
        return (a5_2.s.get() as Z4_2).zzb()
    }

    companion object {
        /**
         * Returns the class name of [obj] followed by "@" and its identity hash code as zero-padded hex.
         */
        @JvmStatic
        fun identityString(obj: Any): String {
            val identityHashcode = System.identityHashCode(obj)
            val sb = StringBuilder(className(obj))
            sb.append('@')
            // %07x pads to at least seven hex digits and never truncates, so a hash of 0x1a2b
            // becomes "0001a2b" while larger values keep all their digits.
            sb.append(String.format("%07x", identityHashcode))
            return sb.toString()
        }

        // Anonymous classes have an empty simple name, so their full name is used instead.
        private fun className(obj: Any): String {
            // Anonymous classes report an empty simple name, which would leave the string starting
            // with "@".
            if (obj.javaClass.isAnonymousClass) {
                return obj.javaClass.name
            } else {
                return obj.javaClass.simpleName
            }
        }
    }
}
