/*
 * Declares the authentication data contract: a suspending credential fetch wrapped in a Resource,
 * flows of observed and stored credentials, and logout.
 */
package app.auth.repository;

import app.apierror.Resource;
import app.auth.model.UserToken;
import credentials.Credentials;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AuthRepository {
    Object fetchCredentials(Continuation<? super Resource<UserToken>> continuation);

    Flow observeCredentials(Credentials credentials);

    Flow storedCredentials();

    Unit logout();
}
