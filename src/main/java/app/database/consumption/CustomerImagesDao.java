package app.database.consumption;

import customer.data.CustomerImage;

import java.util.ArrayList;

/**
 * Interface for access to the stored customer images.
 */
public interface CustomerImagesDao {
    /**
     * Inserts all given images.
     *
     * @param images {@link ArrayList} list that represents the derived entity objects.
     */
    void insert(ArrayList<CustomerImage> images);

    /**
     * Queries all stored images.
     *
     * @return {@link ArrayList} list which represents a collection of derived
     * entity objects.
     */
    ArrayList<CustomerImage> getAll();

    /**
     * Deletes all stored images.
     */
    void deleteAll();

    /**
     * Deletes the image with the given id.
     */
    void deleteById(String imageId);
}
