/*
 * Shows one image from an array indexed by score, always at (472, 20).
 */
package sprites;

import visual.statik.sampled.Content;

public class ScoreSprite extends CustomSprite {

    Content[] scores;

    public  ScoreSprite(Content[] c)
    {
        scores = c;
    }

    public void changeScore(int i)
    {
        // Below 10 the second key time uses the next image, so i of 3 shows scores[3] and then
        // scores[4] at 500. From 10 up it repeats scores[i], so i and, below 10, i+1 must be valid
        // indexes.
        if (i < 10)
        {
            addKeyTime(0, 472, 20, 0, 1, scores[i]);
            addKeyTime(500, 472, 20, 0, 1, scores[i+1]);
        }
        else
        {
            addKeyTime(0, 472, 20, 0, 1, scores[i]);
            addKeyTime(500, 472, 20, 0, 1, scores[i]);
        }
    }

    public void questions(int i)
    {
        addKeyTime(0, 472, 20, 0, 1, scores[i]);
        addKeyTime(500, 472, 20, 0, 1, scores[i]);
    }
}
