/*
 * Wraps a raw list of generators and hands equality and hashing to that list, so instances holding
 * equal lists in the same order are equal.
 */
package app.model;

import java.util.ArrayList;

public final class PlanningSubProject {
    public final ArrayList generators;

    public PlanningSubProject(ArrayList generators) {
        this.generators = generators;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanningSubProject)) {
            return false;
        }
        PlanningSubProject planningSubProject = (PlanningSubProject) obj;
        if (this.generators.equals(planningSubProject.generators)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the list hash. An empty list hashes to 1, so the result is
        // 1657523831.
        return this.generators.hashCode() + 1657523830;
    }

    @Override
    public final String toString() {
        // The name shown is a fixed literal and not a field, so every instance prints the same
        // name.
        return "PlanningSubProject(name=Subproject 1, generators=" + this.generators + ")";
    }
}
