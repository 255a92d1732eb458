package support;

import app.elradex.harpchristwhatsapp.R;

/**
 * Raw resource looked up by field name at start-up: a is the subject messages file.
 */
public final class RawResourceIds {
    /**
     * Keep the field name a, because the lookup goes by that name and not by the value.
     */
    public static final int a = R.raw.assuntos;
}
