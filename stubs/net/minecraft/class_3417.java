// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the sword plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15016 = new class_3414("entity.player.attack.crit");
    public static final class_3414 field_14956 = new class_3414("entity.lightning_bolt.impact");
    public static final class_3414 field_15013 = new class_3414("item.firecharge.use");
    public static final class_3414 field_14713 = new class_3414("entity.enderman.scream");
}
