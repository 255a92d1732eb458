// Stand-in for the Firebase remote-config value reader: the active values c, the defaults d, the
// patterns a boolean value must match (e true, f false), and b, the active set last read.
package k4;

import java.util.regex.Pattern;

public final class i {
    public static final Pattern e = Pattern.compile("true|yes|on|1", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("false|no|off|0", Pattern.CASE_INSENSITIVE);

    public final d_2 c;
    public final d_2 d;
    public f_2 b;

    public i(d_2 active, d_2 defaults) {
        this.c = active;
        this.d = defaults;
    }

    public synchronized void a(f_2 readFrom) {
        this.b = readFrom;
    }
}
