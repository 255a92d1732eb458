// Stand-in for the Firebase remote-config value-set builder: a holds the values to copy in.
package k4;

import org.json.JSONException;
import org.json.JSONObject;

public final class e {
    public JSONObject a = new JSONObject();

    public f_2 a() throws JSONException {
        return new f_2(new JSONObject(a.toString()));
    }
}
