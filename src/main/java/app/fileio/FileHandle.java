/*
 * Shares one RandomAccessFile between the handle and any sinks or sources opened from it, closing
 * the file only when the handle is closed and no stream remains open. A ReentrantLock guards
 * closed and openStreamCount. File operations run afterwards under the object's monitor, outside
 * that lock. For example, after two sourceAt calls the count is 2. close() then marks the handle
 * closed but keeps the file open. The first streamClosed leaves 1, and the second reaches 0 and
 * closes the file.
 */
package app.fileio;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    /**
     * When false, openSink and flush throw IllegalStateException; sourceAt does not check it.
     */
    public final boolean readWrite;
    public final ReentrantLock lock;
    public final RandomAccessFile file;
    /**
     * Number of sinks and sources opened and not yet reported through streamClosed.
     */
    public int openStreamCount;
    public boolean closed;

    public FileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.file = file;
        this.lock = new ReentrantLock();
    }

    /**
     * Static, unlike sourceAt. A read-only handle is refused before the lock is taken, and a
     * closed one is refused inside it.
     */
    public static FileHandleSink openSink(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        fileHandle.lock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            fileHandle.openStreamCount++;
        } finally {
            fileHandle.lock.unlock();
        }
        return new FileHandleSink(fileHandle);
    }

    public final void flush() throws IOException {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        // FileDescriptor.sync forces buffered writes for the file down to the storage device.
        synchronized (this) {
            this.file.getFD().sync();
        }
    }


    @Override
    public final void close() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A second close does nothing.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The file stays open while streams still use it.
            if (this.openStreamCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            this.file.close();
        }
    }

    /**
     * A sink or source of this handle was closed: the file closes with the last stream of a closed
     * handle.
     */
    final void streamClosed() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.openStreamCount--;
            if (this.openStreamCount != 0 || !this.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            this.file.close();
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            return this.file.length();
        }
    }

    public final FileHandleSource sourceAt(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Each source counts as an open stream, so the file stays open after close() until the
            // source is released.
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, position);
    }
}
