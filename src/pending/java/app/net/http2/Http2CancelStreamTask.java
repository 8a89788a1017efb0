/*
 * One-shot task that discards byteCount bytes from the captured buffer, writes a stream reset with
 * CANCEL for streamId, then removes that id from the connection's pending stream ids.
 */
package app.net.http2;

import buffer.Buffer;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import tasks.Task;

public final class Http2CancelStreamTask extends Task {
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer buffer;
    public final int byteCount;

    public Http2CancelStreamTask(String name, Http2Connection http2Connection, int streamId, Buffer buffer, int byteCount, boolean finished) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.buffer = buffer;
        this.byteCount = byteCount;
    }

    @Override // tasks.Task
    public final long runOnce() {
        try {
            Http2Noop noop = this.connection.noop;
            Buffer buffer = this.buffer;
            int count = this.byteCount;
            noop.getClass();
            // The bytes are dropped before the reset frame is written, so the buffer no longer
            // holds them whichever way the write ends.
            buffer.skip(count);
            this.connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            Http2Connection http2Connection = this.connection;
            // Locks the connection because pendingStreamIds is shared connection state;
            // Http2RemoveStreamTask takes the same lock for the same removal.
            synchronized (http2Connection) {
                http2Connection.pendingStreamIds.remove(this.streamId);
            }
            return -1L;
        } catch (IOException ignored) {
            return -1L;
        }
    }
}
