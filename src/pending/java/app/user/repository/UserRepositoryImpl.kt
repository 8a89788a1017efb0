/*
 * Implements UserRepository with a stored UserApiService; adsSession is only a constructor
 * parameter and is not kept.
 */
package app.user.repository

import app.user.repository.UserRepository
import app.user.api.UserApiService
import app.api8.AdsSession

internal class UserRepositoryImpl(adsSession: AdsSession?, private val userApi: UserApiService) :
    UserRepository
