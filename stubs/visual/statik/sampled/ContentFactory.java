// Stand-in for the course library's visual.statik.sampled.ContentFactory, which no registry
// serves: makes Contents of the images that a ResourceFinder finds.
package visual.statik.sampled;

import io.ResourceFinder;

public class ContentFactory
{
    private final ImageFactory images;

    public ContentFactory(ResourceFinder finder)
    {
        images = new ImageFactory(finder);
    }

    public Content createContent(String name)
    {
        return createContent(name, 3);
    }

    public Content createContent(String name, int channels)
    {
        return new Content(images.createBufferedImage(name, channels));
    }

    public Content[] createContents(String[] names, int channels)
    {
        Content[] contents = new Content[names.length];
        for (int i = 0; i < names.length; i++)
        {
            contents[i] = createContent(names[i], channels);
        }
        return contents;
    }
}
