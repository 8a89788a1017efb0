package app.database.consumption;

import customer.data.CustomerPlantLocation;

/**
 * Interface for access to the stored customer plant locations.
 */
public interface CustomerPlantLocationDao {
    /**
     * Inserts or replaces a single plant location.
     *
     * @param p1 {@link CustomerPlantLocation} variable that represents the entity object.
     */
    void insert(final CustomerPlantLocation p1);

    /**
     * Queries the plant location of the given user.
     *
     * @return {@link CustomerPlantLocation} entity object, or null if none is stored.
     */
    CustomerPlantLocation getByUserId(final String userId);

    /**
     * Deletes all plant locations.
     */
    void deleteAll();
}
