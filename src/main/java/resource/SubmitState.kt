package resource

/** Whether a form's current input may be submitted. */
sealed interface SubmitState {
    data object Valid : SubmitState
    data object Invalid : SubmitState
}
