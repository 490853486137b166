/*
 * Adds sword behaviour to each player's tick. The injected handler runs at the start of every
 * player tick. It detects the moment a swing starts and spawns a burst of particles. On the server
 * it also runs a sneak-activated flight with its own timer and cooldown. The counters are instance
 * fields, so each player has separate timers, and every server tick they are sent with their
 * maxima through ChaosFlareSwordNetworking.FlightStatus.send.
 */
package selmenia.mixin;

import selmenia.ChaosFlareSword;
import selmenia.network.ChaosFlareSwordNetworking;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    /**
     * Swing state from the previous tick; comparing it with the current one makes the swing effect
     * fire once per swing instead of on every tick the swing value stays above zero.
     */
    @Unique
    private boolean chaos_flare_sword$wasSwinging = false;

    /**
     * Sneak state from the last tick the sword was held, so flight starts only on a fresh sneak
     * press and not while sneak is held down.
     */
    private boolean chaos_flare_sword$wasSneakingFlight = false;
    /**
     * Remaining flight ticks; any positive value means flight is active.
     */
    private int chaos_flare_sword$flightTicksLeft = 0;
    /**
     * Set together with the flight timer but counted down only on ticks with no flight left, so
     * the cooldown runs after the flight ends.
     */
    private int chaos_flare_sword$flightCooldown = 0;
    
    // Flight and cooldown durations in ticks
    @Unique
    private static final int chaos_flare_sword$FLIGHT_MAX_TICKS = 120;
    @Unique
    private static final int chaos_flare_sword$COOLDOWN_MAX_TICKS = 200;

    /**
     * Injected at HEAD, so this runs before the rest of method_5773 each time it is called.
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void chaos_flare_sword$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        // Any field_6251 value above zero counts as swinging.
        boolean isSwinging = player.field_6251 > 0.0F;
        
        // Check if player just started swinging
        if (isSwinging && !chaos_flare_sword$wasSwinging) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            // The burst is skipped when field_9236 is true, and the helper additionally requires a
            // class_3218 world.
            if (!player.method_37908().field_9236 && mainHand.method_7909() == ChaosFlareSword.ChaosFlareSword_ITEM) {
                // Spawn swing trail particles
                chaos_flare_sword$spawnSwingParticles(player);
            }
        }
        
        // Controle move da espada
        if (!player.method_37908().field_9236) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            boolean holdingSword = mainHand.method_7909() == ChaosFlareSword.ChaosFlareSword_ITEM;
            if (holdingSword) {
                boolean sneaking = player.method_5715();
                // Starting idle, the press tick sets 120 and 200 and then counts flight down to
                // 119 on that same tick. 120 flight ticks follow, then 200 cooldown ticks. A new
                // flight therefore needs at least 320 ticks plus a release and a new press of
                // sneak.
                if (sneaking && !chaos_flare_sword$wasSneakingFlight && chaos_flare_sword$flightTicksLeft <= 0 && chaos_flare_sword$flightCooldown <= 0) {
                    // activate abilities
                    chaos_flare_sword$flightTicksLeft = chaos_flare_sword$FLIGHT_MAX_TICKS;
                    chaos_flare_sword$flightCooldown = chaos_flare_sword$COOLDOWN_MAX_TICKS;
                }
                // Updated only while the sword is held; after switching away, the last held sneak
                // state is kept.
                chaos_flare_sword$wasSneakingFlight = sneaking;
                if (chaos_flare_sword$flightTicksLeft > 0) {
                    chaos_flare_sword$flightTicksLeft--;
                    // allow flying
                    if (player instanceof class_3222 sp) {
                        // Players for whom method_68878 or method_7325 returns true keep their
                        // ability flags untouched, here and in both branches below.
                        if (!sp.method_68878() && !sp.method_7325()) {
                            sp.method_31549().field_7478 = true;
                            sp.method_31549().field_7479 = true;
                            sp.method_7355();
                        }
                    }
                    // slight upward add
                    var vel = player.method_18798();
                    // Adds 0.06 upward per tick, capped at 0.45: a vertical speed of -0.2 becomes
                    // -0.14 and 0.42 becomes 0.45. Any speed already above 0.45 is lowered to
                    // 0.45.
                    player.method_18800(vel.field_1352, Math.min(0.45, vel.field_1351 + 0.06), vel.field_1350);
                    player.field_6007 = true;
                    
                    // Particles during flight
                    chaos_flare_sword$spawnFlightParticles(player);
                } else {
                    // remove flying abilities
                    if (player instanceof class_3222 sp) {
                        // Both flags are cleared and method_7355 is called on every non-flight
                        // tick, even when no flight ever happened.
                        if (!sp.method_68878() && !sp.method_7325()) {
                            if (sp.method_31549().field_7479) {
                                sp.method_31549().field_7479 = false;
                            }
                            if (sp.method_31549().field_7478) {
                                sp.method_31549().field_7478 = false;
                            }
                            sp.method_7355();
                        }
                    }
                    // The cooldown decays only here and in the not-holding branch, never while
                    // flight ticks remain.
                    if (chaos_flare_sword$flightCooldown > 0) chaos_flare_sword$flightCooldown--;
                }
            } else {
                // not holding sword: ensure flight off and decay cooldown
                chaos_flare_sword$flightTicksLeft = 0;
                if (player instanceof class_3222 sp) {
                    if (!sp.method_68878() && !sp.method_7325()) {
                        if (sp.method_31549().field_7479) {
                            sp.method_31549().field_7479 = false;
                        }
                        if (sp.method_31549().field_7478) {
                            sp.method_31549().field_7478 = false;
                        }
                        sp.method_7355();
                    }
                }
                if (chaos_flare_sword$flightCooldown > 0) chaos_flare_sword$flightCooldown--;
            }

            // Status
            if (player instanceof class_3222 sp) {
                // Sent on every server tick whether or not the sword is held, so zero counters are
                // sent as well as active ones.
                ChaosFlareSwordNetworking.FlightStatus.send(sp, chaos_flare_sword$flightTicksLeft, chaos_flare_sword$flightCooldown, chaos_flare_sword$FLIGHT_MAX_TICKS, chaos_flare_sword$COOLDOWN_MAX_TICKS);
            }
        }
        
        // Update tracking variable
        chaos_flare_sword$wasSwinging = isSwinging;
    }

    @Unique
    private void chaos_flare_sword$spawnSwingParticles(class_1657 player) {
        // Does nothing unless the world is a class_3218.
        if (player.method_37908() instanceof class_3218 serverWorld) {
            class_243 playerPos = player.method_19538();
            class_243 lookDirection = player.method_5828(1.0F);
            
            // Create a trail of particles in front of the player's sword direction
            for (int i = 0; i < 12; i++) {
                // progress runs 0, 1/12 … 11/12, so points reach up to 2.75 blocks along the look
                // x and z and rise from 1.0 to about 1.46 above the feet. Each point is jittered
                // by up to ±0.4 per axis.
                double progress = i / 12.0;
                double offsetX = (Math.random() - 0.5) * 0.8;
                double offsetY = (Math.random() - 0.5) * 0.8;
                double offsetZ = (Math.random() - 0.5) * 0.8;
                
                // Position particles along the sword swing path
                double x = playerPos.field_1352 + (lookDirection.field_1352 * progress * 3.0) + offsetX;
                double y = playerPos.field_1351 + 1.0 + (progress * 0.5) + offsetY;
                double z = playerPos.field_1350 + (lookDirection.field_1350 * progress * 3.0) + offsetZ;
                
                // Flames, with a second particle type every other step
                serverWorld.method_65096(class_2398.field_11240, x, y, z, 1, 0.05, 0.05, 0.05, 0.08);
                // Only even steps get this call, so 6 of the 12 points get the second particle
                // type.
                if (i % 2 == 0) {
                    serverWorld.method_65096(class_2398.field_22246, x, y, z, 1, 0.03, 0.03, 0.03, 0.06);
                }
            }
            
            // Add some extra effects around the player
            for (int i = 0; i < 8; i++) {
                // Eight points within ±0.6 horizontally and between 0.5 and 2.0 blocks above the
                // feet.
                double offsetX = (Math.random() - 0.5) * 1.2;
                double offsetY = Math.random() * 1.5 + 0.5;
                double offsetZ = (Math.random() - 0.5) * 1.2;
                
                double x = playerPos.field_1352 + offsetX;
                double y = playerPos.field_1351 + offsetY;
                double z = playerPos.field_1350 + offsetZ;
                
                serverWorld.method_65096(class_2398.field_11215, x, y, z, 1, 0.1, 0.1, 0.1, 0.1);
                serverWorld.method_65096(class_2398.field_11239, x, y, z, 1, 0.05, 0.05, 0.05, 0.05);
            }
        }
    }
    
    @Unique
    private void chaos_flare_sword$spawnFlightParticles(class_1657 player) {
        // Called on every flight tick; does nothing outside a class_3218 world.
        if (player.method_37908() instanceof class_3218 serverWorld) {
            class_243 pos = player.method_19538();
            
            // Ring of particles around the player's feet
            for (int i = 0; i < 6; i++) {
                
                // Six angles 60 degrees apart, starting on the positive x side.
                double angle = (i / 6.0) * Math.PI * 2;
                // A method_43058 value of 0.5 gives a radius of 0.9. The height uses a separate
                // draw: 0.3 plus up to 0.6 times the value.
                double radius = 0.7 + player.method_59922().method_43058() * 0.4;
                double x = pos.field_1352 + Math.cos(angle) * radius;
                double y = pos.field_1351 + 0.3 + player.method_59922().method_43058() * 0.6;
                double z = pos.field_1350 + Math.sin(angle) * radius;
                
                 serverWorld.method_65096(class_2398.field_11240, x, y, z, 1, 0.02, 0.02, 0.02, 0.02);
                // Second particle type every other step
                if (i % 2 == 0) {
                    serverWorld.method_65096(class_2398.field_22246, x, y, z, 1, 0.01, 0.01, 0.01, 0.01);
                }
            }

            // Three extra calls at one point, one block above the feet.
            for (int i = 0; i < 3; i++) {

                serverWorld.method_65096(class_2398.field_11215, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                    1, 0.2, 0.2, 0.2, 0.02);
            }
        }
    }
}
