package app.screen.holder;

import app.device.repository.ConnectionSource;

/**
 * Wraps one ConnectionSource in a final field so it can be passed around as a single value.
 */
public final class ScreenStateHolder {

  public final ConnectionSource handle;

  public ScreenStateHolder(ConnectionSource handle) {
    this.handle = handle;
  }
}
