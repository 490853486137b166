// Stand-in for Minecraft's ServerWorld (class_3218): keeps the particles spawned, and ticks its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_2400> particles = new ArrayList<>();

    public class_3218() { super(false); }

    public int method_65096(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }

    /** One server tick: every entity ticks, each player through its own method_5773. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) entity.method_5773();
    }
}
