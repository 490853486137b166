/*
 * Exercises the sword item directly, each test in a fresh world with Host's swordsman at (0.5, 0,
 * 0.5): the glint and tooltip, the right-click burst, the melee hit and the swing trail. The burst
 * is traced along the player's look vector in fixed steps. The test therefore places mobs and
 * blocks on chosen steps and checks who was hurt, what broke and the cooldown. A world built with
 * true runs the same right-click with no effect. The hit and swing tests count FOV payloads and
 * particle spawns per tick.
 */
package selmenia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import selmenia.network.ChaosFlareSwordNetworking.FovPulse;

class SwordItemTest {
    private static final class_1792 SWORD = ChaosFlareSword.ChaosFlareSword_ITEM;
    private static final class_1268 MAIN_HAND = class_1268.field_5808;

    @Test
    void everyStackGlintsAndTheTooltipIsTranslated() {
        class_1799 stack = SWORD.method_7854();
        assertTrue(SWORD.method_7886(stack));
        for (boolean advanced : new boolean[] {false, true}) {
            List<String> lines = new ArrayList<>();
            SWORD.method_67187(stack, null, new class_10712(), text -> lines.add(text.method_10851()), () -> advanced);
            // Five lines normally and eight with the advanced flag; the next check, that no line
            // still starts with item., means every key was translated.
            assertEquals(advanced ? 8 : 5, lines.size());
            assertTrue(lines.stream().noneMatch(line -> line.startsWith("item.")), lines::toString);
        }
    }

    @Test
    void burstDamagesEachLivingEntityOnceAndBreaksBlocksUpToHardness10() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        // From the eye (0.5, 1.62, 0.5) the steps fall 0.6 and advance 0.8 each: blocks (0,1,1),
        // (0,-1,3), (0,-2,4), (0,-2,5) lie on steps 1, 4, 5 and 6, and steps 2 and 3 both cross the tall mob.
        player.look = new class_243(0, -0.6, 0.8);
        // The tall mob stands at (0.5, 0, 2.5) and the low one at (0.5, -2, 4.5), where step 5 at
        // y -1.38, z 4.5 reaches it.
        class_1309 tall = mob(world, 0, 2.5);
        class_1309 low = mob(world, -2, 4.5);
        world.blocks.put(new class_2338(0, 1, 1), new class_2680(0));
        world.blocks.put(new class_2338(0, -1, 3), new class_2680(10));
        world.blocks.put(new class_2338(0, -2, 4), new class_2680(10.5F));
        world.blocks.put(new class_2338(0, -2, 5), new class_2680(-1));

        assertSame(class_1269.field_5812, player.interactItem(MAIN_HAND));
        // Both drop from 20 to 6, so 14 damage each; the tall mob takes it only once even though
        // two steps cross it.
        assertEquals(6, tall.health);
        assertEquals(6, low.health);
        assertEquals(20, player.health);
        // Hardness 0 and 10 break and drop in step order; 10.5 is above the limit and -1 is never
        // broken, so both stay.
        assertEquals(List.of(new class_2338(0, 1, 1), new class_2338(0, -1, 3)), world.dropped);
        assertEquals(Set.of(new class_2338(0, -2, 4), new class_2338(0, -2, 5)), world.blocks.keySet());
        // The burst leaves a 20-tick cooldown on the item.
        assertEquals(20, player.method_7357().cooldowns.get(SWORD));
    }

    @Test
    void rightClickOnAClientWorldChangesNothing() {
        // The test expects a right-click in a world built with true to change nothing, even though
        // the result is still field_5812.
        class_1937 world = new class_1937(true);
        class_1657 player = new class_1657(world);
        player.method_6122(MAIN_HAND, new class_1799(SWORD));
        class_1309 mob = mob(world, 0, 2.5);
        world.blocks.put(new class_2338(0, 1, 2), new class_2680(1));

        assertSame(class_1269.field_5812, player.interactItem(MAIN_HAND));
        assertEquals(20, mob.health);
        assertEquals(1, world.blocks.size());
        assertTrue(player.method_7357().cooldowns.isEmpty());
        assertTrue(world.sounds.isEmpty());
    }

    @Test
    void hitSlowsTheTargetAndPulsesOnlyAPlayersView() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        class_1309 mob = mob(world, 0, 1.5);
        player.method_7324(mob);
        // The mob is not a player, so no FovPulse payload goes out for it.
        assertEquals(List.of(), Host.CLIENT.received);

        class_3222 target = Host.player(world, 1.5);
        Host.join(target);
        player.method_7324(target);
        // Only the hit player, whom the client has now joined as, receives one pulse payload
        // carrying 100.
        assertEquals(List.of(new FovPulse.FovPayload(100)), Host.CLIENT.received);
        for (class_1309 hit : List.of(mob, target)) {
            class_1293 slowness = hit.method_6112(class_1294.field_5909);
            // Both targets get slowness for 100 ticks at amplifier 1.
            assertEquals(100, slowness.method_5584());
            assertEquals(1, slowness.method_5578());
        }
    }

    @Test
    void swingTrailOnlyOnTheFirstTickWithTheSwordInTheMainHand() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        // 34 spawns on the second tick after the swing and none on the other seven.
        assertEquals(List.of(0, 34, 0, 0, 0, 0, 0, 0), swing(world, player));
        // With the sword moved to field_5810 and the main hand emptied, the same swing draws no
        // trail.
        player.method_6122(class_1268.field_5810, player.method_6047());
        player.method_6122(MAIN_HAND, class_1799.field_8037);
        assertEquals(List.of(0, 0, 0, 0, 0, 0, 0, 0), swing(world, player));
    }

    /** Particle spawns on each of the 8 server ticks after a swing. */
    private static List<Integer> swing(class_3218 world, class_3222 player) {
        player.method_6104(MAIN_HAND);
        List<Integer> spawns = new ArrayList<>();
        for (int tick = 0; tick < 8; tick++) {
            int before = world.particles.size();
            world.tick();
            spawns.add(world.particles.size() - before);
        }
        return spawns;
    }

    /**
     * A 1.95-high mob at (0.5, y, z) added to any class_1937, so the client-world test can use it
     * too.
     */
    private static class_1309 mob(class_1937 world, double y, double z) {
        class_1309 mob = new class_1309(world, 1.95F);
        mob.pos = new class_243(0.5, y, z);
        world.entities.add(mob);
        return mob;
    }
}
