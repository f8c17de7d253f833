package resources;

/**
 * Marks the package that holds the game's images, sounds and text.
 */
public class Marker
{
}
