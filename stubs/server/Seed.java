// The project's stand-in for the app's backend: loads the first data set (categories, brands, models, parts,
// organisations, engineers, articles, ...) from seed.json next to this class (a resource of the build), or from
// stubs/server/seed.json when run from the source tree.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Seed {
    static void load(Server s) throws IOException {
        InputStream in = Seed.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject all = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : all.entrySet())
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    if (!o.has("createDate")) o.addProperty("createDate", Server.now());
                    s.t(table.getKey()).add(Server.text(table.getKey(), o));
                }
        }
    }
}
