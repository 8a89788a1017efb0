package app.failure.view

/** The error list of the product chosen on the failure diagnosis screen ([ErrorsReadyState]). */
sealed class ErrorsState
