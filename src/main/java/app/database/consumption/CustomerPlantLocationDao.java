package app.database.consumption;

import customer.data.CustomerPlantLocation;

/**
 * Interface for access to the stored customer plant locations.
 */
public interface CustomerPlantLocationDao {
    /**
     * Inserts or replaces a single plant location.
     *
     * @param location {@link CustomerPlantLocation} variable that represents the entity object.
     */
    void insert(final CustomerPlantLocation location);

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
