// Stand-in for the course library's io.ResourceFinder, which no registry serves: finds the
// resources that lie beside a class, with the members the game calls only.
package io;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ResourceFinder
{
    private final Class<?> marker;

    private ResourceFinder(Class<?> marker)
    {
        this.marker = marker;
    }

    /**
     * Makes a finder for the resources beside the given class.
     */
    public static ResourceFinder createInstance(Class<?> marker)
    {
        return new ResourceFinder(marker);
    }

    /**
     * Opens the named resource, or returns null when there is none.
     */
    public InputStream findInputStream(String name)
    {
        return marker.getResourceAsStream(name);
    }

    /**
     * Returns the lines of the named text resource.
     */
    public String[] loadResourceNames(String name)
    {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(findInputStream(name), StandardCharsets.UTF_8)))
        {
            return in.lines().toArray(String[]::new);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
