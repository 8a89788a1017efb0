/*
 * One-shot task that writes a ping frame with the ack flag set, echoing two stored payload values;
 * an IOException while writing fails the whole connection.
 */
package app.net.http2;

import java.io.IOException;

import tasks.Task;

public final class Http2WindowUpdateTask extends Task {
    public final Http2Connection connection;
    public final int firstPayload;
    public final int secondPayload;

    public Http2WindowUpdateTask(String name, Http2Connection http2Connection, int firstPayload, int secondPayload) {
        super(name, true);
        this.connection = http2Connection;
        this.firstPayload = firstPayload;
        this.secondPayload = secondPayload;
    }

    @Override // tasks.Task
    public final long runOnce() {
        int first = this.firstPayload;
        int second = this.secondPayload;
        Http2Connection http2Connection = this.connection;
        http2Connection.getClass();
        try {
            // Payloads keep constructor order, e.g. firstPayload 7 and secondPayload 9 send
            // ping(7, 9, true).
            http2Connection.writer.ping(first, second, true);
            return -1L;
        } catch (IOException e) {
            http2Connection.failConnection(e);
            return -1L;
        }
    }
}
