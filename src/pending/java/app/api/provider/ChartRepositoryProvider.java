/*
 * Each invoke returns a new WebUrlRepository. It combines the UserRepository held in
 * ApiClient.announcementService with the UrlProvider held in ApiClient.smartMeterService, and both
 * are read from ApiClient at call time.
 */
package app.api.provider;

import app.user.repository.UserRepository;
import backend.endpoints.UrlProvider;
import de.telnevio.apps.android.api.ApiClient;
import provider.WebUrlRepository;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ChartRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        UserRepository userRepository = (UserRepository) ApiClient.announcementService.getValue();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new WebUrlRepository(userRepository, (UrlProvider) ApiClient.smartMeterService.getValue());
    }
}
