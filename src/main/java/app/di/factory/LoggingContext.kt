/*
 * Process-wide logging state shared by every caller: one logger, device details and the current
 * log user.
 */
package app.di.factory

import de.telnevio.apps.android.logging.entity.LogDeviceInformation
import de.telnevio.apps.android.logging.entity.LogUser
import de.telnevio.apps.android.logging.logger.MainLogger

object LoggingContext {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var deviceInformation: LogDeviceInformation
    @JvmField val logger: MainLogger = MainLogger()

    var user : LogUser = LogUser.noUser


    /**
     * A new session starts only when a user was set, so repeated calls start at most one.
     */
    fun refreshUser(){
        if (user != LogUser.noUser) {
            user = LogUser.noUser
            logger.startNewSession()
        }
    }
}
