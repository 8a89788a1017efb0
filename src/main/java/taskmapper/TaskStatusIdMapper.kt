package taskmapper

import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

/** The task a write answered with; null when the answer carries no task id (the watts twin's write). */
fun ApiTaskStatusIdResponse.toTaskStatusId(): TaskStatusId? = taskIdOf()?.let { TaskStatusId(it) }
