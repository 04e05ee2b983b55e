// Stand-in for the game.
// Holds the en_us translations: the game's own few that the mod reads, and each loaded mod's
// assets/<modid>/lang/en_us.json. A key with no entry reads as the key.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> TABLE = new HashMap<>(Map.of(
            "attribute.name.generic.attack_damage", "Attack Damage",
            "attribute.name.generic.armor", "Armor",
            "attribute.name.generic.max_health", "Max Health",
            "attribute.name.generic.movement_speed", "Speed"));

    public static void load(String modid) {
        try (InputStreamReader reader = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            TABLE.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static String getOrDefault(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
