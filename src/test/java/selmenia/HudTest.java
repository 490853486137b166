/*
 * Checks what the client draws from the mod's payloads, using the shared Host client and rendering
 * a HUD frame after each step. While the sword is held, a flight status arrives once per server
 * tick and becomes two text lines and two coloured bars, which vanish once the main hand is empty.
 * An overlay send tints the centre pixel red until a short-duration send replaces it. A melee hit
 * on the player the client has joined as scales the FOV until a one-unit pulse runs out. Pixel
 * checks rely on the scene and the bar backgrounds being grey.
 */
package selmenia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4184;
import org.junit.jupiter.api.Test;
import selmenia.network.ChaosFlareSwordNetworking.FlightStatus;
import selmenia.network.ChaosFlareSwordNetworking.FovPulse;
import selmenia.network.ChaosFlareSwordNetworking.Overlay;

class HudTest {
    @Test
    void flightStatusArrivesEachTickAndTheHudDrawsBarsWhileTheSwordIsHeld() {
        class_3218 world = new class_3218();
        class_3222 player = Host.swordsman(world);
        // Three idle ticks with the sword held still produce three status payloads, one per tick,
        // each with no flight and no cooldown left.
        Host.tick(world, 3);
        assertEquals(Collections.nCopies(3, new FlightStatus.Payload(0, 0, 120, 200)), Host.statuses());

        // Sent directly to fake mid-flight values instead of ticking the world.
        FlightStatus.send(player, 100, 40, 120, 200);
        assertEquals(new FlightStatus.Payload(100, 40, 120, 200), Host.lastStatus());
        class_332 frame = Host.CLIENT.renderHud();
        // The texts show ticks divided by 20, so 100 gives 5s and 40 gives 2s.
        assertEquals(List.of("Flight: 5s", "Cooldown: 2s"), frame.texts);
        // The 96-px bars start at x 192: flight (y 190) filled 100/120 = 80 px, cooldown (y 199) 40/200 = 19 px.
        assertTrue(colored(frame, 192 + 78, 192));
        // Probes sit 2 px either side of each fill's end: 270 and 274 around x 272 for flight, and
        // 209 and 213 around x 211 for cooldown.
        assertFalse(colored(frame, 192 + 82, 192));
        assertTrue(colored(frame, 192 + 17, 201));
        assertFalse(colored(frame, 192 + 21, 201));

        // With field_8037 in the main hand the HUD draws nothing, although the last status still
        // had flight left.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        frame = Host.CLIENT.renderHud();
        assertEquals(List.of(), frame.texts);
        assertFalse(colored(frame, 193, 192));
    }

    @Test
    void overlayPaintsRedUntilItsDurationEnds() throws InterruptedException {
        class_3222 player = Host.player(new class_3218(), 0);
        Host.join(player);
        Overlay.send(player, 200);
        int centre = Host.CLIENT.renderHud().image.getRGB(240, 135);
        // Red exceeds blue by more than 40, so the overlay has tinted the grey scene red.
        assertTrue((centre >> 16 & 0xFF) > (centre & 0xFF) + 40);
        // The test expects this duration-1 send to replace the long one, leaving the plain scene
        // grey after a 60 ms sleep.
        Overlay.send(player, 1);
        Thread.sleep(60);
        assertEquals(0xFF505050, Host.CLIENT.renderHud().image.getRGB(240, 135));
    }

    @Test
    void hitOnTheClientsPlayerPulsesTheFovUntilThePulseEnds() throws InterruptedException {
        class_3218 world = new class_3218();
        class_3222 attacker = Host.swordsman(world);
        class_3222 target = Host.player(world, 1.5);
        Host.join(target);
        attacker.method_7324(target);
        // The hit on the joined player sent a pulse, so the FOV is off the unscaled 70.
        assertNotEquals(70.0F, fov());
        FovPulse.send(target, 1);
        Thread.sleep(60);
        assertEquals(70.0F, fov());
    }

    private static float fov() {
        return Host.CLIENT.field_1773.method_3196(new class_4184(), 1.0F, false);
    }

    /** The scene and the bars' background are grey; the fills are not. */
    private static boolean colored(class_332 frame, int x, int y) {
        int rgb = frame.image.getRGB(x, y);
        // Compares red with blue only, because grey has equal channels.
        return (rgb >> 16 & 0xFF) != (rgb & 0xFF);
    }
}
