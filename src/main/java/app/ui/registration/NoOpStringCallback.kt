package app.ui.registration

/**
 * Callback that ignores the string it receives.
 */
internal class NoOpStringCallback : Function1<String, Unit> {
    /**
     * Every string, empty included, is dropped and nothing else happens.
     */
    override fun invoke(it: String) {
    }
}
