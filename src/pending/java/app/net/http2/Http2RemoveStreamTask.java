/*
 * One-shot task that removes a stream id from the connection's pending set under the connection
 * lock, writing no frame.
 */
package app.net.http2;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;

import tasks.Task;

public final class Http2RemoveStreamTask extends Task {
    public final Http2Connection connection;
    public final int streamId;

    public Http2RemoveStreamTask(String name, Http2Connection http2Connection, int streamId, ErrorCode errorCode) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
    }

    @Override // tasks.Task
    public final long runOnce() {
        this.connection.noop.getClass();
        Http2Connection http2Connection = this.connection;
        // This lock matches the one Http2CancelStreamTask takes, so both tasks change
        // pendingStreamIds without interleaving.
        synchronized (http2Connection) {
            http2Connection.pendingStreamIds.remove(this.streamId);
            Unit unit = Unit.INSTANCE;
        }
        return -1L;
    }
}
