package entry

/**
 * Carries out a navigation target of the entry flow.
 */
interface Navigator {
    fun navigate(target: NavigationTarget)
}
