package app.di2

import app.navigation2.ScreenNavigator2

/**
 * Needs nothing from the scope; returns a new ScreenNavigator2 on every call.
 */
val ClockProviderFactory: (xn.a_2, un.a_2) -> Any = { _, _ ->
    ScreenNavigator2()
}
