/*
 * Builds the status page, account and policy URLs for whichever backend ApiClient.backend holds at
 * the moment each method is called, and wraps the resulting string in a SingleValueFlow. Each
 * method branches on the backend subtype PROD, VER or MOCK and throws NoWhenBranchMatchedException
 * for any other subtype, so a new backend subtype needs a branch in all three methods.
 */
package backend.endpoints;

import flow.SingleValueFlow;

import text.StringBuilderHelper;

import de.telnevio.apps.android.api.ApiClient;
import de.telnevio.apps.android.api.SMABackend;
import de.telnevio.apps.android.api.entity.policy.Policy;

import kotlin.NoWhenBranchMatchedException;

public final class BackendUrlProvider implements UrlProvider {
    @Override
    public final SingleValueFlow statusPageUrl() {
        // PROD and MOCK share one status page base here, unlike the account and policy URLs, where
        // MOCK gets its own base.
        SMABackend sMABackend = ApiClient.backend;
        String str;
        if ((sMABackend instanceof SMABackend.PROD) || (sMABackend instanceof SMABackend.MOCK)) {
            str = "https://status.vendor.example/";
        } else if (sMABackend instanceof SMABackend.VER) {
            str = "https://status-trial.vendor.example/";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new SingleValueFlow(str);
    }

    @Override
    public final SingleValueFlow accountUrl() {
        StringBuilder sb = new StringBuilder();
        SMABackend sMABackend = ApiClient.backend;
        String str;
        if (sMABackend instanceof SMABackend.PROD) {
            str = "https://account.vendor.example/";
        } else if (sMABackend instanceof SMABackend.VER) {
            str = "https://account.qa.vendor.example/";
        } else if (sMABackend instanceof SMABackend.MOCK) {
            ((SMABackend.MOCK) sMABackend).getClass();
            // For MOCK the base comes from the installer.mock.url system property, with a fixed
            // local address as the fallback, so the base can be changed at runtime by setting that
            // property.
            str = System.getProperty("installer.mock.url", "http://192.168.0.2/");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new SingleValueFlow(StringBuilderHelper.appendPath(sb, str, "account/access-management"));
    }

    @Override
    public final SingleValueFlow policyUrl(Policy policy) {
        StringBuilder sb = new StringBuilder();
        SMABackend sMABackend = ApiClient.backend;
        String str;
        if (sMABackend instanceof SMABackend.PROD) {
            str = "https://policy.vendor.example/";
        } else if (sMABackend instanceof SMABackend.VER) {
            str = "https://qa.policy.vendor.example/";
        } else if (sMABackend instanceof SMABackend.MOCK) {
            ((SMABackend.MOCK) sMABackend).getClass();
            str = System.getProperty("installer.mock.url", "http://192.168.0.2/");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The policy path is appended directly after the base with no separator, so the base has
        // to end in a slash; the fixed bases do, while the MOCK base is whatever the property
        // holds.
        StringBuilder append = sb.append(str);
        // The path is picked by the Policy enum's ordinal, so reordering its constants changes the
        // mapping: 0 gives the corporate information path, 1 privacy-policy, 2 terms-of-service,
        // and any other ordinal throws. For example, on VER with the second constant the result is
        // the QA policy base followed by privacy-policy.
        int ordinal = policy.ordinal();
        String str2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                str2 = "terms-of-service";
            } else {
                str2 = "privacy-policy";
            }
        } else {
            str2 = "meta/corporate-information";
        }
        return new SingleValueFlow(append.append(str2).toString());
    }
}
