/*
 * Fetches string lists for a language and token as a resource flow.
 */
package features.data;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import java.util.List;

public interface ListFetcher {
    Flow<Resource<List<String>>> fetch(String language, String token);
}
