package selmenia;

import net.fabricmc.loader.ModLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the mod through the stand-in loader before JUnit loads any test class, so the mixins are
 * applied before their targets load.
 */
public class BootMod implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
