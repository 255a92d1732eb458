// Stand-in for okio's FileHandle sink.
package app.fileio;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * Writes into the handle's file from the start on. Closing it gives back its count in
 * openStreamCount and closes the file when it was the last stream of a closed handle.
 */
public final class FileHandleSink implements Sink {
    public final FileHandle fileHandle;
    public long position;
    public boolean closed;

    public FileHandleSink(FileHandle fileHandle) {
        this.fileHandle = fileHandle;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        byte[] bytes = source.readByteArray(byteCount);
        synchronized (this.fileHandle) {
            this.fileHandle.file.seek(this.position);
            this.fileHandle.file.write(bytes);
        }
        this.position += bytes.length;
    }

    @Override
    public final void flush() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.fileHandle.flush();
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.fileHandle.streamClosed();
    }
}
