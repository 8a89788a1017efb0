/*
 * Supplies a value read from a shared static holder, and resolves the Koin scope for an Android
 * component: its own scope first, then the Koin root scope, then the current session's root scope,
 * throwing if no session exists.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.support

import android.content.ComponentCallbacks
import app.session.SessionHolder
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.m5_2
import org.koin.core.component.KoinComponent as KoinComponentOwner
import org.koin.core.component.KoinScopeComponent as KoinScopeHolder
import org.koin.android.scope.AndroidScopeComponent as KoinComponentHost
import org.koin.core.scope.Scope as KoinScope

class KoinScopeProvider : ValueSupplier {
    /**
     * Casts the current value of m5_2.s to l5_2 and returns its zzb(); a value of another type
     * throws ClassCastException.
     */
    override fun zza(): Any? {
        return (m5_2.s.get() as l5_2).zzb()
    }

    companion object {
        /**
         * Lets Java call this as a static method with the component as its first argument.
         */
        @JvmStatic
        fun ComponentCallbacks.koinScope(): KoinScope {
            // Branch order matters when a component matches several of these types: the first
            // match wins.
            return when (this) {
                is KoinComponentHost -> scope
                is KoinScopeHolder -> scope
                is KoinComponentOwner -> getKoin().scopeRegistry.rootScope
                else -> (SessionHolder.current ?: throw IllegalStateException("KoinApplication has not been started")).registry.rootScope
            }
        }
    }
}
