package coroutine

/** Runs the action (the reset of the stored grid choices) and waits for it. */
suspend fun SuspendingAction.awaitOptions() {
    this.run()
}
