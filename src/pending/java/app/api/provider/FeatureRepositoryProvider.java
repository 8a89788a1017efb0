/*
 * Each invoke pairs a fresh AdsSession with the UserApiService held in ApiClient.sessionService
 * and returns them wrapped in a new UserRepositoryImpl, so no session is reused between calls.
 */
package app.api.provider;

import app.user.repository.UserRepositoryImpl;
import de.telnevio.apps.android.api.ApiClient;
import userapi.UserApiService;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class FeatureRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new UserRepositoryImpl(adsSession, (UserApiService) ApiClient.sessionService.getValue());
    }
}
