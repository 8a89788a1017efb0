package resource

/** Whether a form's current input may be submitted. Written from its callers. */
sealed interface SubmitState {
    data object Valid : SubmitState
    data object Invalid : SubmitState
}
