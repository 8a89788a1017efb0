/*
 * Computes a pair of profitability results for one input by calling
 * PlanningApi.calculateProfitability twice, with params built with flag true and then false, and
 * keeps the combined comparison in a shared HolderCache. A cached comparison is served unless
 * refresh is forced; otherwise both outcomes decide between a fresh Success, an Error from either
 * call, or a generic UNKNOWN Error.
 */
package app.repository;

import app.api4.PlanningApi;
import de.telnevio.apps.android.core.Success;
import app.holder3.HolderCache;
import app.model.ProfitabilityComparison;
import app.model.ProfitabilityInput;
import app.model.ProfitabilityResult;

import calculation.ProfitabilityCalculationMapper;
import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.Error;
import de.telnevio.apps.android.core.Error.Reason;
import de.telnevio.apps.android.core.entity.ProfitabilityCalculation;
import de.telnevio.apps.android.core.entity.ProfitabilityParams;
import domain.PlantSink;
import params.ProfitabilityParamsMapper;

public final class ProfitabilityRepositoryImpl implements PlantSink {
    public final PlanningApi api;
    public final HolderCache cache;

    public ProfitabilityRepositoryImpl(PlanningApi api, HolderCache holder) {
        this.api = api;
        this.cache = holder;
    }

    @Override
    public final ApiResult<ProfitabilityComparison> getProfitability(ProfitabilityInput input, boolean forceRefresh) {
        ProfitabilityComparison cached;
        HolderCache holderCache = this.cache;
        // With forceRefresh false and a non-null cache the API is not called; an empty cache falls
        // through to a fetch even without forceRefresh.
        if (!forceRefresh && (cached = holderCache.cache) != null) {
            return new Success<>(cached);
        } else {
            ProfitabilityParams profitabilityParams = ProfitabilityParamsMapper.toParams(input, true);
            PlanningApi planningApi = this.api;
            ApiResult first = planningApi.calculateProfitability(profitabilityParams);
            // The second request is sent even when the first has already failed, so each fetch
            // makes two calls.
            ApiResult second = planningApi.calculateProfitability(ProfitabilityParamsMapper.toParams(input, false));
            if ((first instanceof Success) && (second instanceof Success)) {
                ProfitabilityResult firstResults = ProfitabilityCalculationMapper.toResult(
                        (ProfitabilityCalculation) ((Success) first).value);
                ProfitabilityResult secondResults =
                        ProfitabilityCalculationMapper.toResult(
                                (ProfitabilityCalculation)
                                        ((Success) second)
                                                .value);
                // Only a double success writes the cache; any failure leaves the previous cached
                // comparison in place.
                holderCache.cache =
                        new ProfitabilityComparison(
                                firstResults,
                                secondResults);
                return
                        new Success<>(
                                new ProfitabilityComparison(
                                        firstResults,
                                        secondResults));
            } else if (first instanceof Error) {
                // When both calls fail, the first call's Error is the one returned.
                return first;
            } else if (second instanceof Error) {
                return second;
            } else {
                // Reached when neither result is an Error but at least one is not a Success, such
                // as another ApiResult kind.
                return
                        new Error(
                                Reason.UNKNOWN,
                                new Throwable("something went wrong"),
                                -1);
            }
        }
    }
}
