package de.telnevio.installer.base.koin

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The root scope of [Koin], under the name the classic screens use (Koin 2's Koin.rootScope). */
@OptIn(KoinInternalApi::class)
val Koin.rootScope: Scope get() = scopeRegistry.rootScope
