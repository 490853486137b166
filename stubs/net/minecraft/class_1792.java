// Stand-in for Minecraft's Item (class_1792) and its Settings: registry key and max count.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        Objects.requireNonNull(settings.key, "Item id not set");
        this.settings = settings;
    }

    public class_1792 method_8389() { return this; }

    public int method_7882() { return settings.maxCount; }

    /**
     * Always false here; the game's Item shows a glint for enchanted stacks or when a stack's
     * glint override asks for one.
     */
    public boolean method_7886(class_1799 stack) { return false; }

    public class_1799 method_7854() { return new class_1799(this); }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** The sword's material, damage and speed; nothing here reads them. */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) { return this; }
    }

    public interface class_9635 {
    }
}
