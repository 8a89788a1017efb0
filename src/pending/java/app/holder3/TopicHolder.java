/*
 * Extends EmptyResult and holds a customer images DAO set at construction.
 */
package app.holder3;

import result.EmptyResult;

import app.database.consumption.CustomerImagesDao;

public final class TopicHolder extends EmptyResult {

  public final CustomerImagesDao topic;

  public TopicHolder(CustomerImagesDao customerImagesDao) {
    topic = customerImagesDao;
  }
}
