/*
 * Drives the sneak-triggered flight tick by tick in a fresh world and checks the player's
 * abilities, upward velocity and the FlightStatus payloads the joined client receives. The payload
 * fields read as flight ticks left, cooldown ticks left, flight length 120 and cooldown length
 * 200, matching HudTest's bars. A fresh press, meaning sneaking after a tick without it, starts
 * flight only when neither flight nor cooldown is running. Emptying the main hand ends flight at
 * once, and creative or spectator players are left untouched.
 */
package selmenia;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1268;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import selmenia.network.ChaosFlareSwordNetworking.FlightStatus;

class SneakFlightTest {
    @Test
    void sneakPressGives120FlightTicksThenA200TickCooldown() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        class_1656 abilities = player.method_31549();
        player.sneaking = true;
        for (int tick = 1; tick <= 120; tick++) {
            world.tick();
            assertTrue(abilities.field_7478 && abilities.field_7479, "tick " + tick);
            // Upward velocity grows by 0.06 per tick and is capped at 0.45, first reached on tick
            // 8 (0.48 clamped).
            assertEquals(Math.min(0.45, 0.06 * tick), player.method_18798().field_1351, 1e-9);
        }
        world.tick();
        assertFalse(abilities.field_7478 || abilities.field_7479);
        // Index 119 holds tick 120's payload: flight is at 0 and the cooldown starts full at 200
        // while the player is still flying; tick 121 shows 199.
        assertEquals(new FlightStatus.Payload(0, 200, 120, 200), Host.statuses().get(119));
        assertEquals(new FlightStatus.Payload(0, 199, 120, 200), Host.lastStatus());
    }

    @Test
    void flightStartsOnlyOnAFreshPressWithNoFlightAndNoCooldown() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        player.sneaking = true;
        world.tick();
        // Tick 1 started flight with 119 left; the release tick and the re-press tick count it
        // down to 117 without restarting it.
        press(world, player);
        assertEquals(new FlightStatus.Payload(117, 200, 120, 200), Host.lastStatus());

        Host.tick(world, 118);
        // Ticks 4 to 121 run out the flight and take one tick off the cooldown.
        assertEquals(new FlightStatus.Payload(0, 199, 120, 200), Host.lastStatus());
        press(world, player);
        // A press during the cooldown only lets it count down two more ticks.
        assertEquals(new FlightStatus.Payload(0, 197, 120, 200), Host.lastStatus());
        Host.tick(world, 198);
        // 197 of these ticks bring the cooldown to 0, and it stays there on the 198th.
        assertEquals(new FlightStatus.Payload(0, 0, 120, 200), Host.lastStatus());
        press(world, player);
        // With both at 0 the press starts a new flight, reported as 119 on its first tick, just as
        // on tick 1.
        assertEquals(new FlightStatus.Payload(119, 200, 120, 200), Host.lastStatus());
    }

    @Test
    void releasingTheSwordEndsFlightAndCountsTheCooldownDown() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        player.sneaking = true;
        world.tick();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // On the tick after the hand is emptied, flight is off and the cooldown is already one
        // tick in.
        world.tick();
        assertFalse(player.method_31549().field_7478 || player.method_31549().field_7479);
        assertEquals(new FlightStatus.Payload(0, 199, 120, 200), Host.lastStatus());
    }

    @Test
    void creativeAndSpectatorAbilitiesAreLeftAlone() {
        for (boolean creative : new boolean[] {true, false}) {
            class_3218 world = new class_3218();
            class_3222 player = Host.swordsman(world);
            player.creative = creative;
            player.spectator = !creative;
            player.method_31549().field_7478 = true;
            player.sneaking = true;
            Host.tick(world, 130);
            assertTrue(player.method_31549().field_7478);
            assertFalse(player.method_31549().field_7479);
            // Zero ability updates means the mod never pushed an abilities change for these
            // players.
            assertEquals(0, player.abilitiesUpdates);
        }
    }

    /** Sneak released for one tick, then pressed again for one. */
    private static void press(class_3218 world, class_3222 player) {
        player.sneaking = false;
        world.tick();
        player.sneaking = true;
        world.tick();
    }
}
