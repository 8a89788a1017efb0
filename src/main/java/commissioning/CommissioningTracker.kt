package commissioning

import app.featurerepository.FeatureRepository

/**
 * The running commissioning's device: its supported features ([repository], read again after the
 * cluster type is written). Written from its caller, the sub-device password's view model.
 */
class CommissioningTracker(val repository: FeatureRepository)
