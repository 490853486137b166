// Stand-in for Fabric Loader, the part this mod needs: reads fabric.mod.json, applies the mod's
// mixins with the real Mixin library, then calls its main and client entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class ModLoader {
    private static boolean loaded;

    /** Loads the mod once, before anything else touches a mixin target. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        JsonObject mod;
        try (InputStream in = loader.getResourceAsStream("fabric.mod.json")) {
            mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        MixinBootstrap.init();
        // Only plain config names are read; Fabric Loader also accepts objects giving a config and
        // an environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        LoaderMixinService service = (LoaderMixinService) MixinService.getService();
        service.enterPhase(MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = service.createTransformer();
        // The first transform prepares the configs, which fills their targets and empties Mixins.getConfigs().
        List<Config> configs = new ArrayList<>(Mixins.getConfigs());
        MethodHandles.Lookup minecraft = MethodHandles.privateLookupIn(class_2960.class, MethodHandles.lookup());
        transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), class_2960.class.getName(), read(loader, class_2960.class.getName()));
        List<String> targets = new ArrayList<>();
        for (Config config : configs) targets.addAll(config.getConfig().getTargets());
        for (String target : targets) {
            // Targets are transformed and defined here, ahead of use; Fabric Loader transforms
            // each class when its class loader loads it.
            minecraft.defineClass(transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), target, read(loader, target)));
        }

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Only plain class names are read; Fabric Loader also accepts objects naming a value and
        // an adapter.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static byte[] read(ClassLoader loader, String className) throws IOException {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        }
    }
}
