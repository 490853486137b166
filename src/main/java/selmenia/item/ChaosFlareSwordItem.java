/*
 * Defines the sword item and its server-side combat effects. The constructor passes the settings
 * through a helper with a tool-material constant and an attack speed; the glint, default-stack and
 * tooltip overrides only shape how the item is shown. Right-click on the server fires a 16-step
 * beam from eye height that spawns particles, breaks blocks of hardness 0..10 and damages each
 * living entity once, then starts a 1-second cooldown. A melee hit on the server adds particles, a
 * chance to launch, slowness, sounds and, for player targets, a FOV pulse payload. A dash helper
 * and a particle helper build on the same pieces: target search, damage, status effects and
 * overlay payloads.
 */
package selmenia.item;

import selmenia.network.ChaosFlareSwordNetworking;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class ChaosFlareSwordItem extends class_1792 {
    private static final float EXTRA_DAMAGE = 0f; // attack damage passed to the diamond sword settings
    private static final float ATTACK_SPEED = -2.4F; // matches diamond sword's attack speed

    public ChaosFlareSwordItem(class_1792.class_1793 settings) {
        // The material constant, EXTRA_DAMAGE and ATTACK_SPEED are applied to the incoming
        // settings before the superclass constructor receives them.
        super(settings.method_66333(class_9886.field_52588, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // This always returns true, so the glint shows on every stack.
        // Purple glint (like enchanted items)
        return true;
    }

    /**
     * Returns a fresh stack holding one of this item on each call.
     */
    @Override
    public class_1799 method_7854() {
        // Sword already set to not be stackable via maxCount(1) in registration
        return new class_1799(this);
    }

    /**
     * Five translated lines are always added, each in a fixed color. Their keys hard-code the
     * prefix built from MOD_ID and the path "selmenia", so renaming either one breaks the lookups.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Translated tooltip lines
        textConsumer.accept(class_2561.method_43471("item.chaos-flare-sword-4m4arxas.selmenia.tooltip").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.chaos-flare-sword-4m4arxas.selmenia.tooltip.detail1").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.chaos-flare-sword-4m4arxas.selmenia.tooltip.detail2").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.chaos-flare-sword-4m4arxas.selmenia.tooltip.detail3").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.chaos-flare-sword-4m4arxas.selmenia.tooltip.detail4").method_27692(class_124.field_1076));

        // The three literal, untranslated lines appear only when method_8035 reports true for the
        // tooltip type.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Damage: Diamond sword").method_27692(class_124.field_1079));
            textConsumer.accept(class_2561.method_43470("Attack Speed: -2.4").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Particle Effects: Enabled").method_27692(class_124.field_1064));
        }
    }

    // Right-click ability: forward energy burst
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only a server world fires the beam and starts the cooldown on the stack in the used
        // hand; on the client the method just returns the same result.
        if (world instanceof class_3218 serverWorld) {
            class_1799 usedStack = user.method_5998(hand);

            // Shoot forward energy burst and deal damage in a line
            shootForwardBurst(serverWorld, user);

            // Start cooldown (20 ticks = 1s)
            user.method_7357().method_62835(usedStack, 20);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // All effects below run only when the attacker is in a server world; the super call at the
        // end runs either way.
        if (attacker.method_37908() instanceof class_3218 world) {
            // Visual: chaotic crimson burst at target
            spawnCombatParticles(world, target);
            
            // 35% chance to launch target high into sky
            if (attacker.method_59922().method_43057() < 0.35f) {
                // Unit vector from attacker to target. For example, an attacker at x 0 and a
                // target at x 3 with the same y and z gives (1, 0, 0), so the launch pushes 0.6
                // along x and 1.6 up.
                class_243 away = target.method_19538().method_1020(attacker.method_19538()).method_1029();
                target.method_5762(away.field_1352 * 0.6, 1.6, away.field_1350 * 0.6); // high launch (aerial juggle)
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15016, class_3419.field_15248, 1.2f, 0.8f);
            }
            
            // Apply 100 ticks of slowness
            target.method_6092(new class_1293(class_1294.field_5909, 100, 1));

            // Send FOV pulse to hit player
            if (target instanceof class_3222 player) {
                // Only server-player targets receive the pulse payload; other living targets just
                // get the remaining effects.
                ChaosFlareSwordNetworking.FovPulse.send(player, 100); // 5 seconds pulse
            }

            // Audio for normal hit
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14956, class_3419.field_15248, 0.8f, 1.2f);
        }
        // Called after the custom effects and outside the world check, so the superclass hit
        // handling runs on either side.
        super.method_7873(stack, target, attacker);
    }

    /**
     * Uses only the horizontal parts of the look vector, with heights measured from the feet, so
     * pitch does not move the cloud up or down. It spawns 20 pairs of two particle types 2 blocks
     * ahead in a 2 x 1.5 x 2 spread. It then spawns 10 particles of a third type 1.5 blocks ahead
     * in a 1.5 x 1 x 1.5 spread. Worlds that are not server worlds are ignored.
     */
    private void spawnChaosFlareParticles(class_1937 world, class_1657 player) {
        if (world instanceof class_3218 serverWorld) {
            var playerPos = player.method_19538();
            var lookDirection = player.method_5828(1.0f);

            // Spawn chaotic fiery particles in front of the player
            for (int i = 0; i < 20; i++) {
                double offsetX = (Math.random() - 0.5) * 2.0;
                double offsetY = Math.random() * 1.5;
                double offsetZ = (Math.random() - 0.5) * 2.0;

                double x = playerPos.field_1352 + lookDirection.field_1352 * 2.0 + offsetX;
                double y = playerPos.field_1351 + 1.0 + offsetY;
                double z = playerPos.field_1350 + lookDirection.field_1350 * 2.0 + offsetZ;

                // Fiery particles
                serverWorld.method_65096(class_2398.field_11240, x, y, z, 1, 0.1, 0.1, 0.1, 0.1);

                // Secondary particles for chaos effect
                serverWorld.method_65096(class_2398.field_11239, x, y, z, 1, 0.1, 0.1, 0.1, 0.05);
            }

            // Special chaotic particles for the extreme effect
            for (int i = 0; i < 10; i++) {
                double offsetX = (Math.random() - 0.5) * 1.5;
                double offsetY = Math.random() * 1.0;
                double offsetZ = (Math.random() - 0.5) * 1.5;

                double x = playerPos.field_1352 + lookDirection.field_1352 * 1.5 + offsetX;
                double y = playerPos.field_1351 + 1.2 + offsetY;
                double z = playerPos.field_1350 + lookDirection.field_1350 * 1.5 + offsetZ;

                serverWorld.method_65096(class_2398.field_22246, x, y, z, 1, 0.05, 0.05, 0.05, 0.08);
            }
        }
    }

    /**
     * The beam starts at eye height and uses the normalized look vector, so step i lands exactly i
     * blocks from the eyes.
     */
    private void shootForwardBurst(class_3218 world, class_1657 player) {
        var origin = player.method_19538().method_1031(0, player.method_5751(), 0);
        var dir = player.method_5828(1.0f).method_1029();
        // Big forward energy burst with bursting particles and AOE damage
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15013, class_3419.field_15248, 1.0f, 0.8f);
        // Holds the entity ids already damaged in this burst, so a tall mob that overlaps two
        // steps is still hit only once.
        Set<Integer> hitIds = new HashSet<>();
        int maxRange = 16;
        // Takes 16 one-block steps; each one spawns 4 + 1 + 2 particles, may break one block and
        // tests one small box for entities.
        for (int i = 1; i <= maxRange; i++) {
            class_243 p = origin.method_1019(dir.method_1021(i));
            world.method_65096(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 4, 0.05, 0.05, 0.05, 0.02);
            world.method_65096(class_2398.field_22246, p.field_1352, p.field_1351, p.field_1350, 1, 0.01, 0.01, 0.01, 0.02);
            world.method_65096(class_2398.field_11251, p.field_1352, p.field_1351, p.field_1350, 2, 0.06, 0.06, 0.06, 0.02);

            // Block destruction: break blocks along the beam
            class_2338 bpos = class_2338.method_49638(p);
            class_2680 state = world.method_8320(bpos);
            if (!state.method_26215()) {
                // The hardness range is inclusive: hardness 0 and 10 both break, while 10.5 does
                // not.
                float hardness = state.method_26214(world, bpos);
                // Skip unbreakable blocks (negative hardness) and very hard ones
                if (hardness >= 0 && hardness <= 10) {
                    world.method_8651(bpos, true, player);
                }
            }

            // Hit living entities around this step
            class_238 box = new class_238(p.field_1352 - 0.4, p.field_1351 - 0.4, p.field_1350 - 0.4, p.field_1352 + 0.4, p.field_1351 + 0.4, p.field_1350 + 0.4);
            // Queries the 0.8-block cube around each step, excluding the player and keeping only
            // living entities that are alive.
            for (class_1297 e : world.method_8333(player, box, ent -> ent instanceof class_1309 && ent.method_5805())) {
                // Set.add returns false for a repeat id, which is what limits damage to once per
                // entity.
                if (hitIds.add(e.method_5628())) {
                    class_1309 le = (class_1309) e;
                    // Deals 14 damage attributed to the player, then pushes the entity 0.6 along
                    // the horizontal parts of the look direction and 0.25 up.
                    le.method_64397(world, world.method_48963().method_48802(player), 14.0f);
                    // slight knockback forward
                    class_243 kb = dir.method_1021(0.6);
                    le.method_5762(kb.field_1352, 0.25, kb.field_1350);
                }
            }
        }
    }

    /**
     * Returns true only when a target was found and struck; false means nothing in range passed
     * the cone test, and nothing else happened.
     */
    private boolean performDashAbility(class_3218 world, class_1657 player) {
        // Find nearest living entity in front within range and perform a quick dash + hit
        class_243 eye = player.method_19538().method_1031(0, player.method_5751(), 0);
        class_243 look = player.method_5828(1.0f).method_1029();
        class_1309 closest = null;
        double closestDist = Double.MAX_VALUE;
        double maxRange = 24;
        // The search box is the player's box grown by 24 in every direction, so its corners reach
        // farther than 24; the distance check below trims them.
        for (class_1297 e : world.method_8333(player, player.method_5829().method_1014(maxRange),
                ent -> ent instanceof class_1309 le && le.method_5805() && ent != player)) {
            // Distance is measured from the player's eyes to the target's mid-height.
            class_243 to = e.method_19538().method_1031(0, e.method_17682() * 0.5, 0).method_1020(eye);
            double dist = to.method_1033();
            if (dist > maxRange) continue;
            to = to.method_1029();
            // Both vectors are unit length, so this dot product is the cosine of the angle between
            // them, compared against 0.65.
            double dot = to.method_1026(look);
            // Within roughly 50 degrees of the look direction
            if (dot < 0.65) continue;
            // Among candidates that pass the cone test, the nearest wins; on a tie, the first one
            // found is kept.
            if (dist < closestDist) {
                closestDist = dist;
                closest = (class_1309) e;
            }
        }
        if (closest == null) return false;
        // Quick dash towards target
        class_243 to = closest.method_19538().method_1020(player.method_19538());
        // The direction runs feet to feet and is normalized in 3D before scaling, so a target
        // above or below gets less horizontal speed than 1.8.
        class_243 dash = to.method_1029().method_1021(1.8); // fast forward velocity
        player.method_5762(dash.field_1352, 0.15, dash.field_1350); // slight upward float
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14713, class_3419.field_15248, 1.0f, 1.2f);
        // High damage pulse to target
        closest.method_64397(world, world.method_48963().method_48802(player), 30.0f);
        
        // Apply 10 seconds (200 ticks) of slowness and weakness
        closest.method_6092(new class_1293(class_1294.field_5909, 200, 1));
        closest.method_6092(new class_1293(class_1294.field_5911, 200, 0));
        
        spawnCombatParticles(world, closest);

        // Send full-screen crimson overlay for 10 seconds
        if (player instanceof class_3222 sp) {
            // The attacker gets the 200-tick overlay when it is a server player, and the target
            // gets its own copy below.
            ChaosFlareSwordNetworking.Overlay.send(sp, 200);
        }
        // Also overlay the hit target
        if (closest instanceof class_3222 targetPlayer) {
            ChaosFlareSwordNetworking.Overlay.send(targetPlayer, 200);
        }
        return true;
    }

    /**
     * Spawns 30 pairs, then 15 pairs, then 8 single particles around the target's position. Their
     * boxes shrink from 3 x 2 x 3 to 2 x 1.5 x 2 to 1.5 x 1 x 1.5, starting 1.0, 1.0 and 1.5 above
     * it, for 98 spawn calls in all, each with a count of 1.
     */
    private void spawnCombatParticles(class_3218 world, class_1309 target) {
        var targetPos = target.method_19538();

        // Main explosive effect - chaotic burst around the target
        for (int i = 0; i < 30; i++) {
            double offsetX = (Math.random() - 0.5) * 3.0;
            double offsetY = Math.random() * 2.0;
            double offsetZ = (Math.random() - 0.5) * 3.0;

            double x = targetPos.field_1352 + offsetX;
            double y = targetPos.field_1351 + 1.0 + offsetY;
            double z = targetPos.field_1350 + offsetZ;

            // Fiery explosion particles
            world.method_65096(class_2398.field_11240, x, y, z, 1, 0.2, 0.2, 0.2, 0.15);

            // Particles for chaotic energy
            world.method_65096(class_2398.field_11251, x, y, z, 1, 0.1, 0.1, 0.1, 0.1);
        }

        // Chaotic secondary burst with different particle types
        for (int i = 0; i < 15; i++) {
            double offsetX = (Math.random() - 0.5) * 2.0;
            double offsetY = Math.random() * 1.5;
            double offsetZ = (Math.random() - 0.5) * 2.0;

            double x = targetPos.field_1352 + offsetX;
            double y = targetPos.field_1351 + 1.0 + offsetY;
            double z = targetPos.field_1350 + offsetZ;

            world.method_65096(class_2398.field_11239, x, y, z, 1, 0.3, 0.3, 0.3, 0.2);
            world.method_65096(class_2398.field_22246, x, y, z, 1, 0.1, 0.1, 0.1, 0.12);
        }

        // Special "Chaos Flare" signature effect at the target
        for (int i = 0; i < 8; i++) {
            double offsetX = (Math.random() - 0.5) * 1.5;
            double offsetY = Math.random() * 1.0;
            double offsetZ = (Math.random() - 0.5) * 1.5;

            double x = targetPos.field_1352 + offsetX;
            double y = targetPos.field_1351 + 1.5 + offsetY;
            double z = targetPos.field_1350 + offsetZ;

            world.method_65096(class_2398.field_11215, x, y, z, 1, 0.1, 0.1, 0.1, 0.1);
        }
    }
}
