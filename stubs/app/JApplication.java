// Stand-in for the course library's app.JApplication, which no registry serves: a window
// for a game whose content pane is laid out by init(), with the members the game calls only.
package app;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class JApplication extends JFrame
{
    /**
     * Makes the window, with a content pane of width x height, that ends the program when closed.
     */
    public JApplication(int width, int height)
    {
        getContentPane().setPreferredSize(new Dimension(width, height));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setResizable(false);
        pack();
    }

    /**
     * Lays out the content pane.
     */
    public abstract void init();

    /**
     * Runs init() on the event dispatch thread, then shows the window.
     */
    public static void invokeInEventDispatchThread(JApplication application)
    {
        SwingUtilities.invokeLater(() ->
        {
            application.init();
            application.setVisible(true);
        });
    }
}
