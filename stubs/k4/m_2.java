// Stand-in for the Firebase remote-config settings store: a, the preferences holding the minimum
// fetch interval and the last fetch time.
package k4;

import android.content.SharedPreferences;

public final class m_2 {
    public final SharedPreferences a;

    public m_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    public void b(long minimumFetchIntervalSeconds) {
        a.edit().putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalSeconds).apply();
    }

    public long c() {
        return a.getLong("last_fetch_time_in_millis", 0L);
    }

    public void d(long fetchTimeMillis) {
        a.edit().putLong("last_fetch_time_in_millis", fetchTimeMillis).apply();
    }
}
