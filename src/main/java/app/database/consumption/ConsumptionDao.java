package app.database.consumption;

import customer.data.ConsumptionRequest;

/**
 * Interface for access to the stored consumption details.
 */
public interface ConsumptionDao {
    /**
     * Inserts a single consumption entry into the database.
     *
     * @param p1 {@link ConsumptionRequest} entity object.
     * @return {@link Long} row id of the newly inserted item in the database.
     */
    Long insert(ConsumptionRequest p1);

    /**
     * Queries the consumption entry of the given user.
     *
     * @return {@link ConsumptionRequest} entity object, or null if none is stored.
     */
    ConsumptionRequest getByUserId(String userId);
}
