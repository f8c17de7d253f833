// Stand-in for the course library's visual.VisualizationView, which no registry serves: the
// component that paints what is on a stage.
package visual;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import visual.dynamic.described.Stage;

public class VisualizationView extends JComponent
{
    private final Stage stage;

    public VisualizationView(Stage stage)
    {
        this.stage = stage;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        stage.render((Graphics2D) g);
    }
}
