// Stand-in for okio's FileHandle source.
package app.fileio;

import java.io.IOException;

import okio.Buffer;

/**
 * Reads the handle's file from position on. Closing it gives back its count in openStreamCount and
 * closes the file when it was the last stream of a closed handle.
 */
public final class FileHandleSource implements Source {
    public final FileHandle fileHandle;
    public long position;
    public boolean closed;

    public FileHandleSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // At most 8192 bytes a call, where okio reads on to byteCount or end of file.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read;
        synchronized (this.fileHandle) {
            this.fileHandle.file.seek(this.position);
            read = this.fileHandle.file.read(bytes, 0, bytes.length);
        }
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        this.position += read;
        return read;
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
