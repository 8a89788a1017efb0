/*
 * Wraps one ConnectionSource in a final field so it can be passed around as a single value.
 */
package app.screen.holder;

import app.device.repository.ConnectionSource;

public final class ConnectionSourceHolder {

  public final ConnectionSource handle;

  public ConnectionSourceHolder(ConnectionSource handle) {
    this.handle = handle;
  }
}
