// Stand-in for Minecraft's MutableText (class_5250): a translation key resolves through assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key;
    private final String literal;

    class_5250(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    /** Colours are not shown here. */
    public class_5250 method_27692(class_124 formatting) { return this; }

    /** The key's namespace is its second part, as in item.<namespace>.<path>; unknown keys show as they are. */
    public String method_10851() {
        if (key == null) return literal;
        String[] parts = key.split("\\.");
        return parts.length < 2 ? key : LANGUAGES.computeIfAbsent(parts[1], class_5250::load).getOrDefault(key, key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load(String namespace) {
        InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
