/*
 * Schedules one stored image through animation sequences, each method calling addKeyTime twice and
 * then setEndState(0). The x coordinate picks the slot: -500 to 0 for the intro, 0 for questions
 * and answers, 390 at start and 780 at game over.
 */
package sprites;

import visual.statik.sampled.Content;

public class BernsteinSprite extends CustomSprite {

    Content bernstein;

    public  BernsteinSprite(Content c)
    {
        bernstein = c;
    }

    public void answer(Content c)
    {
        // Starts with the stored image and at time 1000 uses the given one instead, both at (0,
        // 220).
        addKeyTime(0, 0, 220, 0, 1, bernstein);
        addKeyTime(1000, 0, 220, 0, 1, c);
        setEndState(0);
    }

    public void createStart()
    {
        addKeyTime(0, 390, 220, 0, 1, bernstein);
        addKeyTime(1000, 390, 220, 0, 1, bernstein);
        setEndState(0);
    }

    public void gameOver()
    {
        addKeyTime(0, 780, 220, 0, 1, bernstein);
        addKeyTime(1000, 780, 220, 0, 1, bernstein);
        setEndState(0);
    }

    public void intro()
    {
        addKeyTime(0, -500, 220, 0, 1, bernstein);
        addKeyTime(1000, 0, 220, 0, 1, bernstein);
        setEndState(0);
    }

    public void questions()
    {
        addKeyTime(0, 0, 220, 0, 1, bernstein);
        addKeyTime(1000, 0, 220, 0, 1, bernstein);
        setEndState(0);
    }
}
