/*
 * One-shot task that writes a ping frame with payloads 2 and 0 and the ack flag false; a write
 * failure fails the whole connection.
 */
package app.net.http2;

import java.io.IOException;

import tasks.Task;

public final class Http2PingTask extends Task {
    public final Http2Connection connection;

    public Http2PingTask(String name, Http2Connection http2Connection) {
        super(name, true);
        this.connection = http2Connection;
    }

    @Override // tasks.Task
    public final long runOnce() {
        Http2Connection http2Connection = this.connection;
        // Throws NullPointerException right away if the connection is null.
        http2Connection.getClass();
        try {
            http2Connection.writer.ping(2, 0, false);
            return -1L;
        } catch (IOException e) {
            http2Connection.failConnection(e);
            return -1L;
        }
    }
}
