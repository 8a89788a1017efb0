/*
 * Holds the ads service as its datasource and declares no methods.
 */
package ads.banner

import app.ads.AdsService

class AdBannerRepository(val adBannerApiDatasource: AdsService)
