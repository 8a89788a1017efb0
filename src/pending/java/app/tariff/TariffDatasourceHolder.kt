/*
 * Holds a single tariffs repository, exposed as the public property tariffApiDatasource.
 */
package app.tariff

import app.tariffs.TariffsRepository

class TariffDatasourceHolder(val tariffApiDatasource: TariffsRepository)
