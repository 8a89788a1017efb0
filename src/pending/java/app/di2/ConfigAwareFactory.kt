package app.di2

import app.featurerepository.FeatureRepository
import gms.GmsCoreRepository
import meter.MeterMethodRepository

/**
 * Despite the object's name, this returns a MeterMethodRepository built from GmsCoreRepository and
 * FeatureRepository. The second parameter is unused.
 */
object ConfigAwareFactory : Function2<xn.a_2, un.a_2, MeterMethodRepository> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): MeterMethodRepository =
        MeterMethodRepository(
            gmsCoreRepository = p1.b(GmsCoreRepository::class, null),
            featureRepository = p1.b(FeatureRepository::class, null),
        )
}
