/*
 * One-shot task that hands a stream to the connection's listener; if the listener throws
 * IOException, the failure is logged with the connection name and the stream is closed with
 * PROTOCOL_ERROR.
 */
package app.net.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import platform.Platform;

import tasks.Task;

public final class Http2ListenerTask extends Task {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public Http2ListenerTask(String name, Http2Connection http2Connection, Http2Stream http2Stream) {
        super(name, true);
        this.connection = http2Connection;
        this.stream = http2Stream;
    }

    @Override // tasks.Task
    public final long runOnce() {
        try {
            this.connection.listener.onStream(this.stream);
            return -1L;
        } catch (IOException e) {
            Platform platformInstance = Platform.instance;
            Platform platform = Platform.instance;
            StringBuilder message = new StringBuilder("Http2Connection.Listener failure for ");
            message.append(this.connection.connectionName);
            platform.getClass();
            // The log entry passes level 4 and the exception, so the stack trace travels with the
            // message naming the connection.
            Platform.log(message.toString(), 4, e);
            try {
                // An IOException from this close is swallowed as well, so the task returns -1 on
                // every path, whether the listener succeeded, failed, or the close failed.
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
                return -1L;
            } catch (IOException ignored) {
                return -1L;
            }
        }
    }
}
