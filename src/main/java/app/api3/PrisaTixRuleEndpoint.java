/*
 * Exposes the rule configuration as a coroutine Flow for callers to collect.
 */
package app.api3;

import kotlinx.coroutines.flow.Flow;

public interface PrisaTixRuleEndpoint {
  Flow getPrisaTixRuleConfiguration();
}
