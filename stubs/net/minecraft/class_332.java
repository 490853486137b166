// Stand-in for Minecraft's DrawContext (class_332): paints fills and centred text into an image that can be saved as PNG.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * textRenderer is ignored; an AWT font draws the text without the shadow the game adds.
     */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        texts.add(text);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, centerX - graphics.getFontMetrics().stringWidth(text) / 2, y + 8);
    }

    public void save(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }
}
