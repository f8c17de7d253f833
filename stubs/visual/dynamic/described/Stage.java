// Stand-in for the course library's visual.dynamic.described.Stage, which no registry serves:
// Contents and Sprites drawn in the order they were added, the sprites moved by a metronome.
package visual.dynamic.described;

import java.awt.Component;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import visual.VisualizationView;
import visual.statik.sampled.Content;

public class Stage
{
    private final List<Object> items = new ArrayList<>();
    private final Metronome metronome = new Metronome();
    private final Timer timer;
    private final VisualizationView view = new VisualizationView(this);

    /**
     * Makes a stage whose metronome ticks every timeStep milliseconds while it is started.
     */
    public Stage(int timeStep)
    {
        timer = new Timer(timeStep, e -> tick());
    }

    public void add(Content content)
    {
        items.add(content);
    }

    public void add(Sprite sprite)
    {
        items.add(sprite);
    }

    public void remove(Sprite sprite)
    {
        items.remove(sprite);
    }

    public void clear()
    {
        items.clear();
    }

    public void start()
    {
        timer.start();
    }

    public void stop()
    {
        timer.stop();
    }

    public Metronome getMetronome()
    {
        return metronome;
    }

    public VisualizationView getView()
    {
        return view;
    }

    /**
     * Draws the contents and sprites in the order they were added.
     */
    public void render(Graphics2D g)
    {
        for (Object item : items)
        {
            if (item instanceof Content)
            {
                ((Content) item).render(g);
            }
            else
            {
                ((Sprite) item).render(g);
            }
        }
    }

    private void tick()
    {
        int time = metronome.getTime();
        for (Object item : items)
        {
            if (item instanceof Sprite)
            {
                ((Sprite) item).handleTick(time);
            }
        }
        // The components laid over the view are repainted with it.
        Component parent = view.getParent();
        (parent == null ? view : parent).repaint();
    }

    /**
     * The stage's clock, in milliseconds.
     */
    public static class Metronome
    {
        private long origin = System.currentTimeMillis();

        public int getTime()
        {
            return (int) (System.currentTimeMillis() - origin);
        }

        /**
         * Starts the count again from the given time.
         */
        public void setTime(int time)
        {
            origin = System.currentTimeMillis() - time;
        }
    }
}
