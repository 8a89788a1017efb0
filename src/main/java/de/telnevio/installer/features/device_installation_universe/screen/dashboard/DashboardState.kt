package de.telnevio.installer.features.device_installation_universe.screen.dashboard

/**
 * The screen starts in Init and moves to WebContent once content is ready.
 */
sealed interface DashboardState {

    /**
     * The first state on launching the screen
     */
    data object Init: DashboardState

    /**
     * The first state when the content has loaded
     */
    data class WebContent(val url: String): DashboardState
}
