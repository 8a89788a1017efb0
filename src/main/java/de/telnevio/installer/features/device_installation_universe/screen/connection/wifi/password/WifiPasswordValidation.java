/*
 * Models the outcome of checking a Wi-Fi password as three stateless cases: a connection error, an
 * empty password, and a valid result. Each case is a final class with a shared INSTANCE. Its
 * constructor is public, so more instances can exist; for that reason equals compares by type
 * rather than identity, and hashCode returns a fixed constant per class.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password;

public abstract interface WifiPasswordValidation
{
    public static final class ConnectionError
        implements WifiPasswordValidation
    {

        public static final ConnectionError INSTANCE = new ConnectionError();


        @Override
        public boolean equals(Object obj)
        {
            // Any two ConnectionError objects are equal, so a freshly constructed one matches
            // INSTANCE. The constant hashCode keeps hashed lookups consistent with that.
            return this == obj || (obj instanceof ConnectionError);
        }

        @Override
        public int hashCode()
        {
            return -95063519;
        }

        @Override
        public String toString()
        {
            return "ConnectionError";
        }

        public ConnectionError()
        {
        }
    }

    public static final class EmptyPasswordError
        implements WifiPasswordValidation
    {

        public static final EmptyPasswordError INSTANCE = new EmptyPasswordError();


        @Override
        public boolean equals(Object obj)
        {
            return this == obj || (obj instanceof EmptyPasswordError);
        }

        @Override
        public int hashCode()
        {
            return -1943300055;
        }

        @Override
        public String toString()
        {
            return "EmptyPasswordError";
        }

        public EmptyPasswordError()
        {
        }
    }

    public static final class Valid
        implements WifiPasswordValidation
    {

        public static final Valid INSTANCE = new Valid();


        @Override
        public boolean equals(Object obj)
        {
            return this == obj || (obj instanceof Valid);
        }

        @Override
        public int hashCode()
        {
            return -1630522093;
        }

        @Override
        public String toString()
        {
            return "Valid";
        }

        public Valid()
        {
        }
    }

}
