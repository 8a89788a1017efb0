/*
 * Wraps one Flow, given at construction, in a public final field.
 */
package service.holder;

import kotlinx.coroutines.flow.Flow;

public final class ServiceHolder {
    public ServiceHolder(Flow flow) {
        this.service = flow;
    }
    public final Flow service;
}
