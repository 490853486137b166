// Stand-in for Minecraft's Entity (class_1297): position, look direction, box, velocity, id and health.
package net.minecraft;

public abstract class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1937 world;
    private final float height;
    private final class_5819 random = new class_5819();
    private class_243 velocity = new class_243(0, 0, 0);
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 look = new class_243(0, 0, 1);
    public boolean sneaking;
    public float health = 20;
    public boolean field_6007;

    protected class_1297(class_1937 world, float height) {
        this.world = world;
        this.height = height;
    }

    public class_1937 method_37908() { return world; }

    public class_243 method_19538() { return pos; }

    /**
     * tickDelta is ignored and the set vector is returned.
     */
    public class_243 method_5828(float tickDelta) { return look; }

    public class_5819 method_59922() { return random; }

    public boolean method_5715() { return sneaking; }

    public boolean method_7325() { return false; }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    public float method_17682() { return height; }

    public float method_5751() { return height * 0.9F; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public boolean method_5805() { return health > 0; }

    public int method_5628() { return id; }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + height, pos.field_1350 + 0.3);
    }

    /**
     * Damage only lowers health, floored at 0, and always returns true; the game's living entities
     * also weigh armour, effects and hurt cooldown.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    public void method_5773() {
    }
}
