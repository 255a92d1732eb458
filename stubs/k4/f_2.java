// Stand-in for a Firebase remote-config value set: b holds key to value.
package k4;

import org.json.JSONObject;

public final class f_2 {
    public final JSONObject b;

    f_2(JSONObject values) {
        this.b = values;
    }

    public static e c() {
        return new e();
    }
}
