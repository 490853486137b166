// Stand-in for Minecraft's World (class_1937): blocks by position, entities, and what was broken, dropped and heard.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_2338> broken = new ArrayList<>();
    public final List<class_2338> dropped = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public class_8109 method_48963() { return damageSources; }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2680.AIR); }

    /**
     * Breaking only removes the entry and records it in broken and dropped; the game also spawns
     * the drops and plays the break effects.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        if (blocks.remove(pos) == null) return false;
        broken.add(pos);
        if (drop) dropped.add(pos);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && e.method_5829().method_994(box) && predicate.test(e)).toList();
    }
}
