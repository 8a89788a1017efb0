package taskstatus

import taskstatus2.ApiTaskStatusIdResponse

/** The task id a device write answered with; null without a response or id (callers write `taskIdOf(response)`). */
fun taskIdOf(response: ApiTaskStatusIdResponse?): String? = response?.taskId
