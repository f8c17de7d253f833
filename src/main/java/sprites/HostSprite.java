/*
 * Schedules the host image sliding in from the right and then staying at (780, 220).
 */
package sprites;

import visual.statik.sampled.Content;

public class HostSprite extends CustomSprite {

    Content host;

    public  HostSprite(Content c)
    {
        host = c;
    }

    public void intro()
    {
        // Key times start at 500, so x goes from 1280 to 780 by time 2000.
        addKeyTime(500, 1280, 220, 0, 1, host);
        addKeyTime(2000, 780, 220, 0, 1, host);
        setEndState(0);
    }

    public void questions()
    {
        addKeyTime(0, 780, 220, 0, 1, host);
        addKeyTime(1000, 780, 220, 0, 1, host);
        setEndState(0);
    }
}
