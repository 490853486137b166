// The start: loads the mod through the stand-in loader, then plays the host's part and prints what came back.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import selmenia.client.FovPulseClient;
import selmenia.network.ChaosFlareSwordNetworking;

public class Start {
    /** The mixins must be applied before their targets load, and verifying Host loads them, so Host comes after. */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        Host.play();
    }

    /**
     * Runs as one script: the world, the sword's cooldown and the player the client has joined as
     * carry over between steps, so reordering steps changes what is printed.
     */
    private static final class Host {
        private static final class_1268 MAIN_HAND = class_1268.field_5808;

        static void play() throws Exception {
            // The client end of the loopback; payloads reach it only for the player it has joined
            // as, see ClientPlayNetworking.receive.
            class_310 client = class_310.method_1551();
            // Looks the item up by the id the mod registers, so the printed class name shows what
            // the registry really holds.
            class_1792 sword = class_7923.field_41178.method_10223(class_2960.method_60654("chaos-flare-sword-4m4arxas:selmenia"));
            say("Registry: chaos-flare-sword-4m4arxas:selmenia -> %s, max count %d", sword.getClass().getSimpleName(), sword.method_7882());
            FabricItemGroupEntries combat = new FabricItemGroupEntries();
            // Fires the entries event for that group key into a fresh list; every listener the mod
            // registered adds its stacks, which the next line reduces to item class names.
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
            say("Combat group entries: %s", combat.getDisplayStacks().stream().map(s -> s.method_7909().getClass().getSimpleName()).toList());

            class_1799 stack = sword.method_7854();
            for (boolean advanced : new boolean[] {false, true}) {
                say(advanced ? "Tooltip, advanced:" : "Tooltip:");
                // Each line emitted is printed through method_10851 as it arrives; the last
                // argument is the advanced flag, so the two passes print both tooltip forms.
                sword.method_67187(stack, null, new class_10712(), line -> say("  %s", line.method_10851()), () -> advanced);
            }

            class_3218 world = new class_3218();
            // Three blocks straight ahead of the caster, with hardness 1.5, 50 and -1, show which
            // hardness values the burst breaks.
            world.blocks.put(new class_2338(0, 1, 3), new class_2680(1.5F));
            world.blocks.put(new class_2338(0, 1, 10), new class_2680(50));
            world.blocks.put(new class_2338(0, 1, 12), new class_2680(-1));
            // The caster is at z 0.5, a 1.95-high mob at 5.5 and a second player at 8.5, all on
            // the x 0.5 line the caster looks along.
            class_3222 player = spawn(world, new class_3222(world), 0.5);
            class_1309 mob = spawn(world, new class_1309(world, 1.95F), 5.5);
            class_3222 other = spawn(world, new class_3222(world), 8.5);
            player.method_6122(MAIN_HAND, stack);
            // The client joins as the caster so that the HUD and the FlightStatus payloads follow
            // it.
            client.connect(player);

            say("Right-click: %s", result(player.interactItem(MAIN_HAND)));
            say("  health: mob %.0f, second player %.0f, caster %.0f (of 20)", mob.health, other.health, player.health);
            say("  blocks broken %s, dropped %s, kept %s (hardness 1.5 at z=3, 50 at z=10, -1 at z=12)", world.broken, world.dropped, world.blocks.keySet());
            say("  sounds %s, particle spawns %d, cooldown %d ticks", world.sounds, world.particles.size(), player.method_7357().cooldowns.get(sword));
            // The first right-click set the cooldown, so this one should do nothing; unchanged mob
            // health shows the burst did not repeat.
            say("Right-click during the cooldown: %s, mob health %.0f", result(player.interactItem(MAIN_HAND)), mob.health);

            say("FOV before the pulse: %.2f", fov(client));
            // Joins as the second player because payloads for a player the client has not joined
            // as are dropped, and the FOV pulse goes to the player who was hit.
            client.connect(other);
            for (class_1309 target : List.of(mob, other)) {
                client.received.clear();
                // Velocity before the hit; launched prints true only if the hit raised it by more
                // than 1.
                double upward = target.method_18798().field_1351;
                player.method_7324(target);
                class_1293 slowness = target.method_6112(class_1294.field_5909);
                say("Hit on the %s: %s %d ticks, amplifier %d; launched %s; the second player's client received %s", target == mob ? "mob" : "second player",
                        slowness.method_5579().name(), slowness.method_5584(), slowness.method_5578(), target.method_18798().field_1351 - upward > 1, client.received);
            }
            say("FOV pulse: multiplier %.3f, FOV %.2f", FovPulseClient.getPulseMultiplier(), fov(client));
            // Back to the caster for the swing and flight steps.
            client.connect(player);

            player.method_6104(MAIN_HAND);
            List<Integer> spawns = new ArrayList<>();
            // One particle count per tick; SwordItemTest expects spawns only on the second tick
            // after the swing.
            for (int tick = 0; tick < 7; tick++) {
                int before = world.particles.size();
                world.tick();
                spawns.add(world.particles.size() - before);
            }
            say("Swing: particle spawns per tick %s", spawns);

            // Cleared so the count printed after the loop covers only these 130 ticks.
            client.received.clear();
            player.sneaking = true;
            int flightTicks = 0;
            say("Sneak pressed, then 130 server ticks:");
            for (int tick = 1; tick <= 130; tick++) {
                world.tick();
                class_1656 abilities = player.method_31549();
                if (abilities.field_7479) flightTicks++;
                // Ticks 120 and 121 straddle the end of the 120-tick flight that SneakFlightTest
                // expects, and tick 130 shows the cooldown counting down.
                if (tick == 1 || tick == 120 || tick == 121 || tick == 130) {
                    say("  tick %d: allowFlying %s, flying %s, upward velocity %.2f, %s", tick, abilities.field_7478, abilities.field_7479,
                            player.method_18798().field_1351, client.received.get(client.received.size() - 1));
                }
                // Saved mid-flight so the frame shows both bars.
                if (tick == 60) save(client.renderHud(), "hud-flight.png");
            }
            say("  %d flight ticks, %d FlightStatus payloads received", flightTicks, client.received.size());

            // 200 is the same duration HudTest uses to find the overlay on the very next frame.
            ChaosFlareSwordNetworking.Overlay.send(player, 200);
            class_332 overlay = save(client.renderHud(), "hud-overlay.png");
            say("  centre pixel 0x%08X", overlay.image.getRGB(240, 135));

            while (FovPulseClient.isActive()) Thread.sleep(100);
            say("FOV after the pulse ended: %.2f", fov(client));
        }

        /**
         * Places the entity at (0.5, 0, z) and adds it to the world's entity list; the type
         * parameter hands back class_3222 or class_1309 without a cast.
         */
        private static <T extends class_1297> T spawn(class_3218 world, T entity, double z) {
            entity.pos = new class_243(0.5, 0, z);
            world.entities.add(entity);
            return entity;
        }

        private static float fov(class_310 client) {
            // method_3196 is the call GameRendererMixin hooks, so this returns the pulse-scaled
            // FOV while a pulse is active.
            return client.field_1773.method_3196(new class_4184(), 1.0F, false);
        }

        private static String result(class_1269 result) {
            // Any result other than field_5812 prints as PASS.
            return result == class_1269.field_5812 ? "SUCCESS" : "PASS";
        }

        private static class_332 save(class_332 frame, String name) throws Exception {
            // Writes the frame under the relative target directory and prints the text it drew.
            frame.save(new File("target", name));
            say("HUD frame target/%s: text %s", name, frame.texts);
            return frame;
        }

        private static void say(String format, Object... args) {
            System.out.println(String.format(format, args));
        }
    }
}
