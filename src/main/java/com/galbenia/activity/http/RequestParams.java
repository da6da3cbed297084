/*
 * Collects text fields and files, which AsyncHttpClient reads directly through the package-private
 * maps.
 */
package com.galbenia.activity.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The query or form parameters of a legacy request, in the order they were added. */
public class RequestParams {
    /**
     * Adding an existing key replaces its value but keeps its first position; a null value is
     * stored as "".
     */
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void put(String key, String value) {
        add(key, value);
    }

    public void put(String key, File file) throws FileNotFoundException {
        // Checked when added, so a missing file fails here instead of when the request is sent.
        if (file == null || !file.exists()) throw new FileNotFoundException(String.valueOf(file));
        files.put(key, file);
    }
}
