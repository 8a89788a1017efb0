/*
 * Declares three step callbacks, named one to three, that take no arguments and return nothing.
 */
package installation.state;

public interface ConnectionStateListener {
    void stepOne();

    void stepThree();

    void stepTwo();
}
