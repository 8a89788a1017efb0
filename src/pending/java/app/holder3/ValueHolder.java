/*
 * Extends EmptyResult and keeps a customer plant location DAO in a final field fixed by the
 * constructor.
 */
package app.holder3;

import result.EmptyResult;

import app.database.consumption.CustomerPlantLocationDao;

public final class ValueHolder extends EmptyResult {

  public final CustomerPlantLocationDao value;

  public ValueHolder(CustomerPlantLocationDao customerPlantLocationDao) {
    value = customerPlantLocationDao;
  }
}
