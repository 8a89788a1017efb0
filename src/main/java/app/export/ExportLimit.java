/*
 * Models an export limit as a closed set of four cases: off, a percentage, a value in watts, and
 * zero export. The two cases without a value are singletons reached through INSTANCE. The two
 * valued cases compare and hash by their double field. Because the interface is sealed, a switch
 * over ExportLimit can be checked for exhaustiveness, so adding a case means updating such
 * switches.
 */
package app.export;

public sealed interface ExportLimit permits ExportLimit.Off, ExportLimit.Percent, ExportLimit.Watt, ExportLimit.ZeroExport {

    final class Off implements ExportLimit {
        /**
         * This is the shared instance, but equals accepts any Off, so comparisons do not depend on
         * identity.
         */
        public static final ExportLimit.Off INSTANCE = new ExportLimit.Off();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExportLimit.Off)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash is consistent with equals treating every Off as equal.
            return -211921096;
        }

        @Override
        public final String toString() {
            return "Off";
        }
    }

    final class Percent implements ExportLimit {
        /**
         * No range check is made, so any double, including a negative value or one above 100, is
         * stored as given.
         */
        public final double percent;

        public Percent(double percent) {
            this.percent = percent;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExportLimit.Percent)) {
                return false;
            }
            ExportLimit.Percent other = (ExportLimit.Percent) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode, so equal limits hash alike.
            return Double.compare(percent, other.percent) == 0;
        }

        @Override
        public final int hashCode() {
            return Double.hashCode(percent);
        }

        @Override
        public final String toString() {
            return "Percent(percent=" + percent + ")";
        }
    }

    final class Watt implements ExportLimit {
        public final double watt;

        public Watt(double watt) {
            this.watt = watt;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExportLimit.Watt)) {
                return false;
            }
            ExportLimit.Watt other = (ExportLimit.Watt) obj;
            // The same rules as Percent apply: Watt(0.0) and Watt(-0.0) are unequal, and two NaN
            // values are equal.
            return Double.compare(watt, other.watt) == 0;
        }

        @Override
        public final int hashCode() {
            return Double.hashCode(watt);
        }

        @Override
        public final String toString() {
            return "Watt(watt=" + watt + ")";
        }
    }

    final class ZeroExport implements ExportLimit {
        public static final ExportLimit.ZeroExport INSTANCE = new ExportLimit.ZeroExport();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExportLimit.ZeroExport)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash keeps every ZeroExport hashing alike, as equals requires. It is a
            // separate case from Watt(0.0).
            return -1674128749;
        }

        @Override
        public final String toString() {
            return "ZeroExport";
        }
    }
}
