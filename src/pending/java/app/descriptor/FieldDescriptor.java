package app.descriptor;

import encoding.Property;
import encoding.PropertyAnnotation;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Descriptor of a field in a class. */
public final class FieldDescriptor {
    /** Unqualified name of the field. */
    public final String name;
    /** Map of (property annotation class, property). */
    public final Map<Class<?>, Object> properties;

    /**
     * The properties map is stored as given; the builder and of always pass unmodifiable maps.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String key) {
        return new Builder(key);
    }

    /**
     * Descriptor with no properties; it equals a built descriptor that has no properties and the
     * same name.
     */
    public static FieldDescriptor of(String key) {
        return new FieldDescriptor(key, Collections.emptyMap());
    }

    /**
     * Returns a property contained in this field descriptor.
     *
     * @param propertyClass the class of the property
     * @return the property instance if it was found in this descriptor, null otherwise
     */
    public final <T extends Annotation> T getProperty(Class<T> propertyClass) {
        // An unchecked cast, so a stored value of another type fails only where the caller uses
        // the result.
        return (T) properties.get(propertyClass);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        // Equality needs both the name and the whole property map to match.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the name hash plus the map hash, so equal descriptors hash alike.
        int result = name.hashCode() * 31;
        return properties.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints only the property values and leaves out their annotation keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

    /** Builder for {@link FieldDescriptor}. */
    public static final class Builder {
        /**
         * Stays null until the first property is added, so a builder with no properties allocates
         * no map.
         */
        public HashMap<Class<?>, Object> properties = null;
        public final String name;

        public Builder(String name) {
            this.name = name;
        }

        public final FieldDescriptor build() {
            Map<Class<?>, Object> build;
            if (properties == null) {
                build = Collections.emptyMap();
            } else {
                // Copies the map, so later addProperty calls do not change a descriptor that was
                // already built.
                build = Collections.unmodifiableMap(new HashMap<>(properties));
            }
            return new FieldDescriptor(name, build);
        }

        public final void addProperty(Property property) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // Every property is stored under the same key, so a second call replaces the first.
            properties.put(PropertyAnnotation.class, property);
        }
    }
}
