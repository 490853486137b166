package selmenia.mixin;

import selmenia.client.FovPulseClient;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands the FOV pulse to the game: while a pulse is active, the field of view that method_3196
 * returns is scaled by its multiplier.
 */
@Mixin(class_757.class)
public class GameRendererMixin {
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void chaos_flare_sword$pulseFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        if (FovPulseClient.isActive()) {
            cir.setReturnValue(cir.getReturnValue() * (float) FovPulseClient.getPulseMultiplier());
        }
    }
}
