package app.auth.repository;

import app.apierror.Resource;
import app.auth.model.UserToken;
import credentials.Credentials;

import de.telnevio.apps.android.universe.repository.auth.v1.AuthRepositoryV1Impl$observeStoredCredentials$$inlined$map$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

/**
 * Source of user credentials, with one-shot fetching, flows of stored and observed values, and
 * logout.
 */
public interface AuthRepository {
    /**
     * Suspending call that resumes with the token resource through the continuation.
     */
    Object fetchCredentials(Continuation<? super Resource<UserToken>> continuation);

    FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 observeCredentials(Credentials credentials);

    AuthRepositoryV1Impl$observeStoredCredentials$$inlined$map$1 storedCredentials();

    Unit logout();
}
