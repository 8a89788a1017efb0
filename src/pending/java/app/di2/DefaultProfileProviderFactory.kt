package app.di2

import profile.DefaultProfileProvider

/**
 * Needs nothing from the scope; returns a new DefaultProfileProvider on every call.
 */
val DefaultProfileProviderFactory: (xn.a_2, un.a_2) -> Any = { _, _ ->
    DefaultProfileProvider()
}
