package entry

/**
 * Where the entry flow goes once the start-up checks are done.
 */
sealed interface NavigationTarget {
    sealed interface Screen : NavigationTarget {
        /** The stored session is valid: the home menu. */
        data object Success : Screen

        /** No valid session: the sign-in. */
        data object Error : Screen
    }
}
