/*
 * Declares a closable byte source whose read call fills an okio Buffer.
 */
package app.fileio;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;
}
