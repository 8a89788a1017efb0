/*
 * Value object wrapping one isActive flag; two instances are equal exactly when their flags match,
 * and hashCode uses Boolean.hashCode so it stays consistent with equals.
 */
package app.params;

import strings.BooleanArgHelper;

public final class PlantAutomaticUpdateParams {
    public final boolean isActive;

    public PlantAutomaticUpdateParams(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlantAutomaticUpdateParams)) {
            return false;
        }
        PlantAutomaticUpdateParams that = (PlantAutomaticUpdateParams) other;
        return isActive == that.isActive;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isActive);
    }

    @Override
    public final String toString() {
        // The prefix is built here, and BooleanArgHelper receives the flag and the closing
        // parenthesis to finish the string.
        return BooleanArgHelper.appendAndBuild(new StringBuilder("PlantAutomaticUpdateParams(isActive="), isActive, ")");
    }
}
