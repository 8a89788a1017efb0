/*
 * Declares three parameterless step methods, named one to three, each returning void.
 */
package installation.state;

public interface ConnectionStateObserver {
    void stepOne();

    void stepThree();

    void stepTwo();
}
