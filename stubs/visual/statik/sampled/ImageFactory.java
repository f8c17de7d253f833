// Stand-in for the course library's visual.statik.sampled.ImageFactory, which no registry
// serves: reads images from a ResourceFinder, with the members the game calls only.
package visual.statik.sampled;

import io.ResourceFinder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class ImageFactory
{
    private final ResourceFinder finder;

    public ImageFactory(ResourceFinder finder)
    {
        this.finder = finder;
    }

    /**
     * Reads the named image with 3 channels (RGB) or 4 (ARGB).
     */
    public BufferedImage createBufferedImage(String name, int channels)
    {
        try (InputStream in = finder.findInputStream(name))
        {
            BufferedImage read = ImageIO.read(in);
            BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(),
                    channels == 4 ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            image.createGraphics().drawImage(read, 0, 0, null);
            return image;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(name, e);
        }
    }
}
