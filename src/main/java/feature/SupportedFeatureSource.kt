package feature

import app.featurerepository.FeatureRepository

/** The device's supported features ([source]), as the connection overview reads them (written from its callers). */
class SupportedFeatureSource(val source: FeatureRepository)
