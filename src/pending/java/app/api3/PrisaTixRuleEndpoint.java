package app.api3;

import Hm.c_2;

/**
 * Implementations expose a single scope; no other member is declared.
 */
public interface PrisaTixRuleEndpoint {
  c_2 getScope();
}
