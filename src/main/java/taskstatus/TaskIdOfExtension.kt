package taskstatus

import taskstatus2.ApiTaskStatusIdResponse

/** The task id of a write's answer ([taskIdOf]) in the form the sub-device server's data source calls. */
fun ApiTaskStatusIdResponse?.taskIdOf(): String? = taskIdOf(this)
