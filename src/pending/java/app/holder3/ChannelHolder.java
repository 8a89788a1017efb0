/*
 * Extends EmptyResult and carries a customer contact DAO as its one field.
 */
package app.holder3;

import result.EmptyResult;

import app.database.consumption.CustomerContactDao;

public final class ChannelHolder extends EmptyResult {

  public final CustomerContactDao channel;

  public ChannelHolder(CustomerContactDao customerContactDao) {
    channel = customerContactDao;
  }
}
