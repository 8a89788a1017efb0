/*
 * Binds a Socket to a b_2 subclass. k builds a SocketTimeoutException with the message "timeout"
 * and chains any non-null cause. j closes the socket and logs failures at WARNING on the x_2
 * logger.
 */
package hn;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class J_2 extends b_2 {
    public final Socket m;

    public J_2(Socket socket) {
        this.m = socket;
    }

    public final IOException k(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void j() {
        Socket socket = this.m;
        Logger logger = x_2.a;
        try {
            socket.close();
        } catch (AssertionError e) {
            // An AssertionError is logged and swallowed only when w_2.c returns true for it;
            // otherwise it is rethrown.
            if (w_2.c(e)) {
                logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
                return;
            }
            throw e;
        } catch (Exception e2) {
            logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e2);
        }
    }
}
