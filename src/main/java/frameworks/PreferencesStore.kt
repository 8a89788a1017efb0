package frameworks

/**
 * An analytics framework the user can allow or forbid: [enable] and [disable] switch its
 * collection, [sendSession] hands it one event.
 */
interface PreferencesStore<E> {
    fun enable()

    fun disable()

    fun sendSession(event: E)
}
