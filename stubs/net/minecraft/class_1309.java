// Stand-in for Minecraft's LivingEntity (class_1309): two hands, a hand swing and status effects; also plays a mob.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private int swingTicks = -1;
    public float field_6251;

    public class_1309(class_1937 world, float height) { super(world, height); }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    /** Starts a swing; field_6251 then rises over the next six ticks and drops back to 0. */
    public void method_6104(class_1268 hand) { swingTicks = 0; }

    @Override
    public void method_5773() {
        if (swingTicks >= 0) {
            swingTicks = swingTicks < 6 ? swingTicks + 1 : -1;
            field_6251 = Math.max(0, swingTicks) / 6.0F;
        }
    }
}
