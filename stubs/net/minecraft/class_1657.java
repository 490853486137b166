// Stand-in for Minecraft's PlayerEntity (class_1657): abilities, item cooldowns, game mode flags, right-click and hit.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public boolean creative;
    public boolean spectator;
    public int abilitiesUpdates;

    public class_1657(class_1937 world) { super(world, 1.8F); }

    public boolean method_68878() { return creative; }

    @Override
    public boolean method_7325() { return spectator; }

    public class_1656 method_31549() { return abilities; }

    public void method_7355() { abilitiesUpdates++; }

    public class_1796 method_7357() { return cooldowns; }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }

    /** A right-click with the item in that hand; an item on cooldown is not used, as in the game. */
    public class_1269 interactItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        return cooldowns.method_7904(stack) ? class_1269.field_5811 : stack.method_7909().method_7836(method_37908(), this, hand);
    }

    /** A melee hit with the main-hand item. */
    public void method_7324(class_1309 target) {
        class_1799 stack = method_6047();
        stack.method_7909().method_7873(stack, target, this);
    }
}
