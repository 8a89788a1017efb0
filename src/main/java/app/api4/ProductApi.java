/*
 * Contract for product content scoped by country and vendor: guidelines, error catalogues,
 * documentation and product lists. Every call takes a country code and a vendor identification, so
 * each result belongs to that pair.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.DetailedError;
import de.telnevio.apps.android.core.entity.Documentation;
import de.telnevio.apps.android.core.entity.Guidelines;
import de.telnevio.apps.android.core.entity.Product;
import de.telnevio.apps.android.core.entity.ProductError;

import java.util.List;

public interface ProductApi {
  ApiResult<Guidelines> getGuidelines(String countryCode,
      String vendorIdentification);

  /**
   * Looks up a single error by its code, while getProductErrors returns the whole list for the
   * same scope.
   */
  ApiResult<DetailedError> getDetailedError(
      String countryCode, String errorCode, String vendorIdentification);

  ApiResult<List<ProductError>> getProductErrors(String countryCode,
      String vendorIdentification);

  ApiResult<Documentation> getDocumentation(String countryCode,
      String vendorIdentification);

  /**
   * Adds a device type filter on top of the country and vendor scope that the other calls use.
   */
  ApiResult<List<Product>> getProducts(String countryCode,
      String deviceTypeFilter, String vendorIdentification);
}
