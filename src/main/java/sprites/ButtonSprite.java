/*
 * Schedules a button image either rising into place or staying at a given position.
 */
package sprites;

import visual.statik.sampled.Content;

public class ButtonSprite extends CustomSprite {

    Content button;

    public  ButtonSprite(Content c)
    {
        button = c;
    }

    public void intro(int x, int y)
    {
        // Begins 322 below y at time 2500 and reaches y at 3000, so a y of 100 goes from 422 to
        // 100.
        addKeyTime(2500, x, y + 322, 0, 1, button);
        addKeyTime(3000, x, y, 0, 1, button);
        setEndState(0);
    }

    public void questions(int x, int y)
    {
        addKeyTime(0, x, y, 0, 1, button);
        addKeyTime(1000, x, y, 0, 1, button);
        setEndState(0);
    }
}
