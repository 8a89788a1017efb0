/*
 * Each invoke builds a ResourceRepository from a new AdsSession and the AppLogApi held by
 * stakeholderService, the holder FeaturesDataSourceProvider also reads.
 */
package app.api.provider;

import app.network.api.AppLogApi;
import app.resource.ResourceRepository;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a ResourceRepository with a fresh session over the stakeholderService value.
 */
public final class PlantRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        // Any stakeholderService value that is not an AppLogApi throws ClassCastException here.
        return new ResourceRepository(adsSession, (AppLogApi) ApiClient.stakeholderService.getValue());
    }
}
