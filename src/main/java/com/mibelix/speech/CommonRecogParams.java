/*
 * Holds a parameter map that subclasses fill. fetch hands out a new copy each time, so callers can
 * change it without touching the defaults.
 */
package com.mibelix.speech;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The parameters a recognition starts with. */
public class CommonRecogParams {

    protected final Map<String, Object> params = new HashMap<>();

    /** Where recordings may be kept: "outfile" under the app's files folder. */
    public void initSamplePath(Context context) {
        File dir = new File(context.getFilesDir(), "asr");
        // "outfile" is put only when the asr folder exists or could be made; otherwise the key
        // stays absent.
        if (dir.isDirectory() || dir.mkdirs()) params.put("outfile", new File(dir, "outfile.pcm").getAbsolutePath());
    }

    public Map<String, Object> fetch() {
        return new HashMap<>(params);
    }
}
