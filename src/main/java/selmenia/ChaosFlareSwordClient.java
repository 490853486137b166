/*
 * Client-only entry point that wires up the HUD overlay and the FOV pulse receivers; both record
 * timing state that their render-side readers consume later.
 */
package selmenia;

import selmenia.client.FovPulseClient;
import selmenia.client.OverlayHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ChaosFlareSwordClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
        OverlayHud.init();
        FovPulseClient.init();
	}
}
