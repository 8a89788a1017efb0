package provider;

import kotlinx.coroutines.flow.Flow;

/**
 * Generic interface for key providers
 */
public interface KeyProvider {
    /**
     * @return The provided key.
     */
    Flow<String> provideKey();
}
