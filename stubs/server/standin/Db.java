// Part of the stand-in server (see StandInServer): the seed data and what the app posts, kept in memory.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Db {
    private static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    public static synchronized List<Map<String, Object>> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row with a fresh "id" and returns it. */
    public static synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", IDS.incrementAndGet());
        table(table).add(row);
        return row;
    }
}
