/*
 * Defines a zero constant; loading the class also requests the okio.Okio logger and discards it.
 */
package app.fileio;

import java.util.logging.Logger;

public abstract class Okio {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger("okio.Okio");
    }
}
