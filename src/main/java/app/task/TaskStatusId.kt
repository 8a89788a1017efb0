/*
 * Wraps a task ID string so it cannot be mixed up with other strings.
 */
package app.task

@JvmInline
value class TaskStatusId(val taskId: String)
