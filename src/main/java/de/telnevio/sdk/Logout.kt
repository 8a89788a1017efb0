/*
 * Holds at most one AuthExpiredListener: adding one replaces the last, and onAuthExpired does
 * nothing when none is set.
 */
package de.telnevio.sdk

class Logout {

    var listener: AuthExpiredListener? = null

    fun addAuthExpiredListener(listener: AuthExpiredListener) {
        this.listener = listener
    }

    interface AuthExpiredListener {
        fun authExpired()
    }

    fun onAuthExpired() {
        listener?.authExpired()
    }
}
