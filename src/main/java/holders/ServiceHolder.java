package holders;

import policy.UrlPolicyService;

/**
 * Holder class for the [UrlPolicyService].
 *
 * @param service the service to hold.
 */
public final class ServiceHolder {
    public final UrlPolicyService service;

    public ServiceHolder(UrlPolicyService service) {
        this.service = service;
    }
}
