// Stand-in for Minecraft's ItemStack (class_1799): an item in a hand; field_8037 is the empty stack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(() -> null);
    private final class_1792 item;

    public class_1799(class_1935 item) { this.item = item.method_8389(); }

    public class_1792 method_7909() { return item; }

    public boolean method_31574(class_1792 item) { return this.item == item; }
}
