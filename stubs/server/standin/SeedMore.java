// Part of the stand-in server (see StandInServer): the seed data of the field and mine-tab groups
// (seed-more.json), added to Seed's.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

final class SeedMore {
    private SeedMore() {
    }

    static void load() {
        try {
            JsonObject more = JsonParser.parseString(Files.readString(Paths.get("stubs/server/standin/seed-more.json"))).getAsJsonObject();
            for (String k : more.keySet()) Seed.DATA.add(k, more.get(k));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
