/*
 * Checks CustomSprite by ticking it to a time and rendering it onto a black canvas, then reading
 * single pixels, so 0 means nothing was drawn there.
 */
package sprites;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import visual.statik.sampled.Content;

public class CustomSpriteTest
{
    private static Content square(Color colour)
    {
        // A 10×10 square of one colour, so its pixel shows which key time's content is drawn.
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 10, 10);
        return new Content(image);
    }

    private static int pixelAt(CustomSprite sprite, int time, int x, int y)
    {
        BufferedImage stage = new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB);
        sprite.handleTick(time);
        sprite.render(stage.createGraphics());
        return stage.getRGB(x, y) & 0xFFFFFF;
    }

    /**
     * At 999 ms, before the first key time, nothing is drawn. At 1500 ms the sprite is halfway, f
     * = 0.5, so x = 50, and the red square covers 50 to 59. At 2000 ms and later the blue square
     * holds at x = 100.
     */
    @Test
    public void keyTimesHideMoveSwapAndHold()
    {
        CustomSprite sprite = new CustomSprite();
        sprite.addKeyTime(1000, 0, 0, 0, 1, square(Color.RED));
        sprite.addKeyTime(2000, 100, 0, 0, 1, square(Color.BLUE));
        sprite.setEndState(0);
        assertEquals(0, pixelAt(sprite, 999, 5, 5));
        assertEquals(0xFF0000, pixelAt(sprite, 1500, 55, 5));
        assertEquals(0, pixelAt(sprite, 1500, 5, 5));
        assertEquals(0x0000FF, pixelAt(sprite, 2000, 105, 5));
        assertEquals(0x0000FF, pixelAt(sprite, 9000, 105, 5));
    }

    /**
     * At 500 ms, scaling 0.5 and rotation π/4 give a 5-px diamond about (25, 25) that misses (21,
     * 21). At 1000 ms, the full square turned 90° covers 20 to 29 again.
     */
    @Test
    public void scalingAndRotationTurnTheImageAboutItsCentre()
    {
        CustomSprite sprite = new CustomSprite();
        sprite.addKeyTime(0, 20, 20, 0, 0, square(Color.RED));
        sprite.addKeyTime(1000, 20, 20, Math.PI / 2, 1, square(Color.RED));
        assertEquals(0, pixelAt(sprite, 0, 25, 25));
        assertEquals(0, pixelAt(sprite, 500, 21, 21));
        assertEquals(0xFF0000, pixelAt(sprite, 500, 25, 25));
        assertEquals(0xFF0000, pixelAt(sprite, 1000, 21, 21));
    }
}
