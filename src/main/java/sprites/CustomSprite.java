package sprites;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.TreeMap;

import visual.dynamic.described.Sprite;
import visual.statik.sampled.Content;

public class CustomSprite extends Sprite {
    private final TreeMap<Integer, Key> keyTimes = new TreeMap<Integer, Key>();
    private Key state;

    public CustomSprite()
    {
    }

    /**
     * Adds a key time, in metronome milliseconds. Between two key times the location (the
     * image's top-left corner), the rotation and the scaling (both about the image's centre)
     * move linearly; the content is that of the last key time reached.
     */
    public void addKeyTime(int time, int x, int y, double rotation, double scaling,
                           Content content)
    {
        keyTimes.put(time, new Key(x, y, rotation, scaling, content));
    }

    /**
     * End state 0, the only one, keeps the sprite as at its last key time.
     */
    public void setEndState(int state)
    {
    }

    @Override
    public void handleTick(int time)
    {
        Map.Entry<Integer, Key> last = keyTimes.floorEntry(time);
        Map.Entry<Integer, Key> next = keyTimes.higherEntry(time);
        if (last == null)
        {
            // Not drawn before the first key time.
            state = null;
        }
        else if (next == null)
        {
            state = last.getValue();
        }
        else
        {
            double f = (time - last.getKey()) / (double) (next.getKey() - last.getKey());
            Key a = last.getValue();
            Key b = next.getValue();
            state = new Key(a.x + f * (b.x - a.x), a.y + f * (b.y - a.y),
                            a.rotation + f * (b.rotation - a.rotation),
                            a.scaling + f * (b.scaling - a.scaling), a.content);
        }
    }

    @Override
    public void render(Graphics2D g)
    {
        if (state == null || state.scaling == 0)
        {
            return;
        }
        BufferedImage image = state.content.getImage();
        AffineTransform at = new AffineTransform();
        at.translate(state.x + image.getWidth() / 2.0, state.y + image.getHeight() / 2.0);
        at.rotate(state.rotation);
        at.scale(state.scaling, state.scaling);
        at.translate(-image.getWidth() / 2.0, -image.getHeight() / 2.0);
        g.drawImage(image, at, null);
    }

    private static class Key
    {
        final double x, y, rotation, scaling;
        final Content content;

        Key(double x, double y, double rotation, double scaling, Content content)
        {
            this.x = x;
            this.y = y;
            this.rotation = rotation;
            this.scaling = scaling;
            this.content = content;
        }
    }
}
