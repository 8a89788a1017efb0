/*
 * Mutable holder for an enabled flag and an integer wh, with equality, hashing and text output
 * built from both fields.
 */
package dorvalor;

public final class CalculationState {
    public boolean isEnabled = false;
    public int wh = 0;

    /**
     * Every constructor leaves the fields at their initial values, false and 0, since the int
     * constructor body assigns nothing.
     */
    public CalculationState() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalculationState)) {
            return false;
        }
        CalculationState other = (CalculationState) o;
        if (isEnabled != other.isEnabled) {
            return false;
        }
        return wh == other.wh;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the flag hash plus the wh hash, e.g. true (1231) with wh 5 gives 38161
        // + 5 = 38166.
        int result = Boolean.hashCode(isEnabled) * 31;
        return Integer.hashCode(wh) + result;
    }

    @Override
    public final String toString() {
        return "CalculationState(isEnabled=" + isEnabled + ", wh=" + wh + ")";
    }

    public CalculationState(int i) {}
}
