/*
 * When invoked, asks ApiClient for the Retrofit setup named "users" over its cache directory and
 * casts the result to UserApiService.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import users.UserApiService;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class UsersApiProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.INSTANCE.getClass();
        return (UserApiService) ApiClient.createRetrofit(ApiClient.cacheDir, "users", true).b(UserApiService.class);
    }
}
