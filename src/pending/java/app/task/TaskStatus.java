/*
 * Value object holding a completion flag and an outcome that may be null, with equality, hashing
 * and text form over both fields.
 */
package app.task;

import de.telnevio.apps.android.digitaltwin.entity.taskstatus.TaskOutcome;

public final class TaskStatus {
    public final TaskOutcome outcome;
    public final boolean completed;

    public TaskStatus(boolean completed, TaskOutcome outcome) {
        this.completed = completed;
        this.outcome = outcome;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskStatus)) {
            return false;
        }
        TaskStatus taskStatus = (TaskStatus)obj;
        // Outcomes are compared with ==, by identity, and two null outcomes count as equal.
        return this.completed != taskStatus.completed ? false : this.outcome == taskStatus.outcome;
    }

    public final int hashCode() {
        // A null outcome adds 0; for example completed=true with a null outcome gives 1231 * 31 =
        // 38161.
        int n = Boolean.hashCode(this.completed) * 31;
        TaskOutcome taskOutcome = this.outcome;
        return n + (taskOutcome == null ? 0 : taskOutcome.hashCode());
    }

    public final String toString() {
        return "TaskStatus(completed=" + this.completed + ", outcome=" + this.outcome + ")";
    }
}
