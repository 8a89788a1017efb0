/*
 * Returns a new CurrentUserRepository over the value of ApiClient's sessionService field, cast to
 * UserApiService before it is passed in.
 */
package app.api.provider;

import users.UserApiService;

import api.repository.CurrentUserRepository;

import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class UsersDataProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new CurrentUserRepository((UserApiService) ApiClient.sessionService.getValue());
    }
}
