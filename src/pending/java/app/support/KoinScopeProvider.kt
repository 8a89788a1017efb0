package app.support

import android.content.ComponentCallbacks
import app.session.SessionHolder
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.m5_2
import koincomponent.KoinComponentOwner
import koincomponent.KoinScopeHolder
import koinhost.KoinComponentHost
import koinscope.KoinScope

class KoinScopeProvider : ValueSupplier {
    override fun zza(): Any? {
        return (m5_2.s.get() as l5_2).zzb()
    }

    companion object {
        @JvmStatic
        fun ComponentCallbacks.koinScope(): KoinScope {
            // Branch order matters when a component matches several of these types: the first
            // match wins.
            return when (this) {
                is KoinComponentHost -> hostScope()
                is KoinScopeHolder -> holderScope()
                is KoinComponentOwner -> getKoin().registry.rootScope
                else -> (SessionHolder.current ?: throw IllegalStateException("KoinApplication has not been started")).registry.rootScope
            }
        }
    }
}
