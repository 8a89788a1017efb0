/*
 * State type with a Valid variant that is a stateless singleton. All Valid objects compare equal,
 * share one fixed hash and print as Valid.
 */
package firmware.update;

public interface FirmwareUpdateState {

    public static final class Valid implements FirmwareUpdateState {
        public static final Valid INSTANCE = new Valid();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Valid carries no fields, so any Valid counts as equal, even one created apart from
            // INSTANCE.
            return obj instanceof Valid;
        }

        @Override
        public int hashCode() {
            return 99303390;
        }

        @Override
        public String toString() {
            return "Valid";
        }
    }
}
