package app.database.consumption;

import customer.data.CustomerRooftop;

import java.util.ArrayList;

/**
 * Interface for access to the stored customer rooftops.
 */
public interface CustomerRooftopDao {
    /**
     * Inserts all given rooftops.
     */
    void insertAll(ArrayList<CustomerRooftop> customerRooftops);

    /**
     * Queries all rooftops of the given user.
     *
     * @return {@link ArrayList} collection of {@link CustomerRooftop} entity objects.
     */
    ArrayList<CustomerRooftop> getAllByUserId(String userId);

    /**
     * Deletes all rooftops.
     */
    void deleteAll();
}
