/*
 * Extends EmptyResult and keeps a customer rooftop DAO in a final field set by the constructor.
 */
package app.holder3;

import result.EmptyResult;

import app.database.consumption.CustomerRooftopDao;

public final class StateHolder extends EmptyResult {

  public final CustomerRooftopDao state;

  public StateHolder(CustomerRooftopDao customerRooftopDao) {
    state = customerRooftopDao;
  }
}
