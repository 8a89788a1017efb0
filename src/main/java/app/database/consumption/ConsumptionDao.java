package app.database.consumption;

import customer.data.ConsumptionRequest;

/**
 * Interface for access to the stored consumption details.
 */
public interface ConsumptionDao {
    /**
     * Inserts a single consumption entry into the database.
     *
     * @param consumption {@link ConsumptionRequest} entity object.
     * @return {@link Long} row id of the newly inserted item in the database.
     */
    Long insert(ConsumptionRequest consumption);

    /**
     * Queries the consumption entry of the given user.
     *
     * @return {@link ConsumptionRequest} entity object, or null if none is stored.
     */
    ConsumptionRequest getByUserId(String userId);
}
