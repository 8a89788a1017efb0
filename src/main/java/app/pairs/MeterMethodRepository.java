/*
 * Bundles a GMS core repository and a feature repository into one immutable pair, exposed as first
 * and second in constructor order.
 */
package app.pairs;

import app.repository.gms.GmsCoreRepository;
import app.featurerepository.FeatureRepository;

public final class MeterMethodRepository {

    public final GmsCoreRepository first;

    public final FeatureRepository second;

    public MeterMethodRepository(GmsCoreRepository gmsCoreRepository, FeatureRepository featureRepository) {
        this.first = gmsCoreRepository;
        this.second = featureRepository;
    }
}
