package app.navigation2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * This class exposes [screenFlow] via `Channel.receiveAsFlow`. This allows us
 * to call `Channel.trySend` methods from within the [ScreenNavigator2] class and expose the screens as a [Flow] on the outside.
 */
class ScreenNavigator2 {

    /**
     * Buffered so that trySend from non-suspending callers can queue routes without a collector
     * waiting; once the buffer is full, trySend fails and that route is dropped.
     */
    private val screenChannel = Channel<UniverseNavigationRoute>(
        capacity = Channel.BUFFERED,
    )
    /**
     * receiveAsFlow hands each route to a single collector, and every route is delivered once.
     */
    val screenFlow = screenChannel.receiveAsFlow()


    /**
     * Home is reached by sending CloseScreen, not a dedicated home route.
     */
    fun showHomeScreen() {
        screenChannel.trySend(UniverseNavigationRoute.CloseScreen)
    }

    fun showScreen(screen: UniverseNavigationRoute) {
        screenChannel.trySend(screen)
    }

    /**
     * The overview is reached by sending UpScreen.
     */
    fun showOverviewScreen() {
        screenChannel.trySend(UniverseNavigationRoute.UpScreen)
    }

    /** Same as [showScreen]. */
    fun navigate(screen: UniverseNavigationRoute) {
        showScreen(screen)
    }

    /** One step back: the same UpScreen route as [showOverviewScreen]. */
    fun navigateBack() {
        screenChannel.trySend(UniverseNavigationRoute.UpScreen)
    }

    /** Closes the screen: the same UpScreen route as [navigateBack]. */
    fun close() {
        navigateBack()
    }

    /** Leaves the installation: the same CloseScreen route as [showHomeScreen]. */
    fun exit() {
        showHomeScreen()
    }
}
