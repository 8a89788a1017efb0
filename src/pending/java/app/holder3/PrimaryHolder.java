/*
 * Pairs a consumption DAO with a session source, both fixed at construction, on top of the
 * EmptyResult base.
 */
package app.holder3;

import result.EmptyResult;

import app.database.consumption.ConsumptionDao;
import app.session2.SessionSource;

public final class PrimaryHolder extends EmptyResult {

  public final ConsumptionDao primary;

  public final SessionSource secondary;

  public PrimaryHolder(ConsumptionDao consumptionDao, SessionSource sessionSource) {
    primary = consumptionDao;
    secondary = sessionSource;
  }
}
