package feature

import app.featurerepository.FeatureRepository

/** The device's supported features ([source]), as the connection overview reads them. */
class SupportedFeatureSource(val source: FeatureRepository)
