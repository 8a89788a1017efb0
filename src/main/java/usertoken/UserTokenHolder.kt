/*
 * Keeps one user token in memory. setConfig replaces it, get returns it, and getHandle resets it
 * to the default token and always returns success.
 */
package usertoken

import app.apierror.Resource
import app.auth.model.UserToken
import app.universe.factory.ConnectionHolder

internal class UserTokenHolder : ConnectionHolder {

    /**
     * Default token, returned by get() before setConfig is first called and again after
     * getHandle().
     */
    private val defaultUserToken = UserToken(
        "",
        0L,
        "",
        0L,
        true,
        ""
    )
    private var userToken: UserToken = defaultUserToken

    override fun setConfig(userToken: UserToken) {
        this.userToken = userToken
    }

    override fun get(): UserToken {
        return userToken
    }

    override fun getHandle(): Resource.Success<Unit> {
        userToken = defaultUserToken
        return Resource.Success(Unit)
    }
}
