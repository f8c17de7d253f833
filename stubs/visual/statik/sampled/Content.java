// Stand-in for the course library's visual.statik.sampled.Content, which no registry serves:
// one image that a stage draws at its location.
package visual.statik.sampled;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Content
{
    private final BufferedImage image;
    private int x, y;

    public Content(BufferedImage image)
    {
        this.image = image;
    }

    public BufferedImage getImage()
    {
        return image;
    }

    public void setLocation(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public void render(Graphics2D g)
    {
        g.drawImage(image, x, y, null);
    }
}
