// Stand-in for the course library's sprite type, which no registry serves: what a Stage
// moves at each tick of its metronome and draws on its view.
package visual.dynamic.described;

import java.awt.Graphics2D;

public abstract class Sprite
{
    /**
     * Takes the state for the given metronome time, in milliseconds.
     */
    public abstract void handleTick(int time);

    /**
     * Draws the state last taken.
     */
    public abstract void render(Graphics2D g);
}
