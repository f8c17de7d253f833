/*
 * Schedules shirt images from an indexed array at the same slots the Bernstein sprite uses, with y
 * always 220 at rest. The change and game-over sequences swap the shown image partway through.
 */
package sprites;

import visual.statik.sampled.Content;

public class ShirtSprite extends CustomSprite {

    Content[] shirts;

    public  ShirtSprite(Content[] c)
    {
        shirts = c;
    }

    public void createStart(int i)
    {
        addKeyTime(0, 390, 220, 0, 1, shirts[i]);
        addKeyTime(1000, 390, 220, 0, 1, shirts[i]);
        setEndState(0);
    }

    /**
     * The previous shirt moves from y 220 to 720 by time 1000. The current one replaces it at 1001
     * and comes back to 220 by 2000, and both indexes must be valid in shirts.
     */
    public void createChange(int prev, int current)
    {
        addKeyTime(0, 390, 220, 0, 1, shirts[prev]);
        addKeyTime(1000, 390, 720, 0, 1, shirts[prev]);
        addKeyTime(1001, 390, 720, 0, 1, shirts[current]);
        addKeyTime(2000, 390, 220, 0, 1, shirts[current]);
        setEndState(0);
    }

    /**
     * Same drop and return at x 780, but shirts[i] is swapped for the given image c.
     */
    public void gameOver(int i, Content c)
    {
        addKeyTime(0, 780, 220, 0, 1, shirts[i]);
        addKeyTime(1000, 780, 720, 0, 1, shirts[i]);
        addKeyTime(1001, 780, 720, 0, 1, c);
        addKeyTime(2000, 780, 220, 0, 1, c);
        setEndState(0);
    }

    public void intro(int i)
    {
        addKeyTime(0, -500, 220, 0, 1, shirts[i]);
        addKeyTime(1000, 0, 220, 0, 1, shirts[i]);
        setEndState(0);
    }

    public void questions(int i)
    {
        addKeyTime(0, 0, 220, 0, 1, shirts[i]);
        addKeyTime(1000, 0, 220, 0, 1, shirts[i]);
        setEndState(0);
    }
}
