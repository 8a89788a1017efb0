package app.state.store;

import app.state.base.Holder;
import app.state.model.ModeState;

/**
 * A Holder specialised to ModeState, built by passing null to the Holder base constructor.
 */
public final class ModeStateHolder extends Holder<ModeState> {

  public ModeStateHolder() {
    super(null);
  }
}
