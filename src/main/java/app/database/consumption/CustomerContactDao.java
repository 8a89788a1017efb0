package app.database.consumption;

import customer.data.CustomerContact;

/**
 * Interface for access to the stored customer contacts.
 */
public interface CustomerContactDao {
    /**
     * Inserts or replaces a single customer contact.
     *
     * @param contact {@link CustomerContact} variable that represents the entity object.
     */
    void insert(final CustomerContact contact);

    /**
     * Queries the customer contact of the given user.
     *
     * @return {@link CustomerContact} entity object, or null if none is stored.
     */
    CustomerContact getByUserId(final String userId);

    /**
     * Deletes all customer contacts.
     */
    void deleteAll();
}
