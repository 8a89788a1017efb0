/*
 * Contract for three URL lookups, each returned as a SingleValueFlow; policyUrl chooses the page
 * from its Policy argument.
 */
package backend.endpoints;

import flow.SingleValueFlow;

import de.telnevio.apps.android.api.entity.policy.Policy;

public interface UrlProvider {

    SingleValueFlow statusPageUrl();

    SingleValueFlow accountUrl();

    SingleValueFlow policyUrl(Policy policy);
}
