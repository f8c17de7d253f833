/*
 * Drives the whole game through its window: each test starts it with main, finds its frame, clicks
 * buttons by their pane coordinates on the event dispatch thread, and checks what is shown. Labels
 * and text areas are checked by their text; images are checked by painting the pane into an
 * off-screen image at a chosen stage time and comparing one pixel with the top-left pixel of a
 * resource image. Private fields named stage and bgClip are read by reflection to set the clock
 * and to check or stop the music.
 */
package applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;
import javax.sound.sampled.Clip;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.ResourceFinder;
import resources.Marker;
import visual.dynamic.described.Stage;

/**
 * Plays the game as main starts it, clicking its buttons on the event dispatch thread.
 */
public class BillionaireTest {
	/**
	 * Expected payouts indexed by the number of correct answers given; for example, seven correct
	 * answers give "$10,000".
	 */
	private static final String[] WINNINGS = {"$0", "$1", "$100", "$250", "$500", "$1,000",
			"$5,000", "$10,000", "$25,000", "$50,000", "$103,000"};
	private Billionaire game;
	private JPanel pane;
	/**
	 * Read fresh for each test; line i of answers belongs to question i, and its first
	 * comma-separated item is the correct answer.
	 */
	private String[] questions = lines("questions.txt"), answers = lines("answers.txt");

	@Before
	public void start() throws Exception {
		Billionaire.main(new String[0]);
		// main shows the window later, so the frames are polled every 50 ms until a showing
		// Billionaire appears.
		while (this.game == null) {
			Thread.sleep(50);
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof Billionaire && frame.isShowing()) {
					this.game = (Billionaire) frame;
				}
			}
		}
		this.pane = (JPanel) this.game.getContentPane();
		// An empty task waits until the events queued so far, such as the first layout and paint,
		// have run.
		edt(() -> { });
	}

	@After
	public void stop() throws Exception {
		// Stopping the stage timer and the music before disposing keeps one test's ticks and sound
		// from running into the next.
		edt(() -> {
			((Stage) field("stage")).stop();
			if (field("bgClip") != null) {
				((Clip) field("bgClip")).stop();
			}
			this.game.dispose();
		});
	}

	@Test
	public void mainMenuOpensWithStartExitAndTheDolphinCursor() throws Exception {
		assertEquals(1280, this.pane.getWidth());
		assertEquals(720, this.pane.getHeight());
		assertEquals("Dolphin Cursor", this.pane.getCursor().getName());
		assertEquals(colour("main_menu.png"), pixel(0, 5, 5));
		assertEquals(colour("main_menu_start.png"), pixel(0, 250, 450));
		assertEquals(colour("main_menu_exit.png"), pixel(0, 250, 550));
	}

	@Test
	public void startShowsTheOutfitScreen() throws Exception {
		click(250, 450);
		assertEquals(colour("house.png"), pixel(0, 5, 5));
		assertEquals(colour(lines("shirts.txt")[0]), pixel(0, 400, 230));
		assertEquals(colour("professor.png"), pixel(0, 400, 700));
		assertEquals(colour("arrow_left.png"), pixel(0, 30, 330));
		assertEquals(colour("arrow_right.png"), pixel(0, 1190, 330));
		assertEquals(colour("finish.png"), pixel(0, 960, 640));
	}

	@Test
	public void exitAsksAndEndsTheProgramOnlyOnYes() throws Exception {
		click(250, 550, JOptionPane.NO_OPTION);
		assertTrue(this.game.isShowing());
		toQuestion();
		click(100, 50);
		// The manager records the exit code and throws, so exiting ends neither the test nor the
		// JVM; its empty checkPermission lets every other check, including removing it again,
		// pass.
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			click(250, 550, JOptionPane.YES_OPTION);
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}

	@Test
	public void arrowsDropTheShirtAndRaiseTheNextWrappingBothWays() throws Exception {
		String[] shirts = lines("shirts.txt");
		click(250, 450);
		click(1200, 350);
		assertEquals(colour(shirts[0]), pixel(500, 400, 600));
		assertEquals(colour(shirts[1]), pixel(3000, 400, 230));
		click(1200, 350);
		click(1200, 350);
		click(1200, 350);
		assertEquals(colour(shirts[0]), pixel(3000, 400, 230));
		click(50, 350);
		assertEquals(colour(shirts[3]), pixel(3000, 400, 230));
		click(50, 350);
		assertEquals(colour(shirts[2]), pixel(3000, 400, 230));
	}

	@Test
	public void finishPlaysTheIntro() throws Exception {
		click(250, 450);
		click(1000, 650);
		assertEquals(colour("show.png"), pixel(0, 1270, 300));
		assertEquals(colour("bubble.png"), pixel(4000, 1250, 30));
		assertEquals(colour("mata.png"), pixel(4000, 1270, 300));
		assertEquals(colour("professor.png"), pixel(4000, 10, 700));
		assertEquals(colour("buzzy.png"), pixel(4000, 510, 640));
	}

	@Test
	public void nameButtonsChooseTheAttribution() throws Exception {
		String[] names = {"profcoder", "Buzzy Bum", "profcoder", "Buzzy Bum"};
		click(250, 450);
		// The four name buttons are 78 px apart, starting at y = 410. After walking away, the
		// game-over text must end with the i-th entry of names; clicking 250, 450 then restarts
		// the game.
		for (int i = 0; i < 4; i++) {
			click(1000, 650);
			click(600, 410 + 78 * i);
			assertEquals(this.questions[0], question());
			click(100, 50);
			assertTrue(text(JTextArea.class, "").endsWith("- " + names[i] + " 2018"));
			click(250, 450);
		}
	}

	@Test
	public void questionScreenShowsItsLineAnswersLadderSoundsAndLock() throws Exception {
		toQuestion();
		assertEquals(this.questions[0], question());
		HashSet<String> shown = new HashSet<String>();
		for (Component c : this.pane.getComponents()) {
			// The four answer labels sit at y = 610 or below; the question label sits above them.
			if (c instanceof JLabel && c.getY() >= 610) {
				shown.add(((JLabel) c).getText());
			}
		}
		assertEquals(new HashSet<String>(Arrays.asList(this.answers[0].split(", "))), shown);
		assertEquals(colour("score_0.png"), pixel(0, 700, 30));
		assertTrue(((Clip) field("bgClip")).isRunning());
		assertNotEquals(colour("lock.png"), pixel(0, 430, 370));
		// The lock image appears at the fifth rung after five correct answers, and at the tenth
		// rung (y = 215) after ten.
		for (int i = 0; i < 5; i++) {
			answer(true);
			click(640, 300);
		}
		assertEquals(colour("score_5.png"), pixel(0, 700, 30));
		assertEquals(colour("lock.png"), pixel(0, 430, 370));
		for (int i = 5; i < 10; i++) {
			answer(true);
			click(640, 300);
		}
		assertEquals(colour("lock.png"), pixel(0, 430, 215));
	}

	@Test
	public void correctAnswerClimbsTheLadderAndClickOpensTheNext() throws Exception {
		toQuestion();
		answer(true);
		assertEquals(colour("score_1.png"), pixel(2000, 700, 30));
		assertEquals(colour("face_happy.png"), pixel(2000, 10, 230));
		assertEquals(colour("correct.png"), pixel(2000, 500, 70));
		Clip played = (Clip) field("bgClip");
		click(640, 300);
		assertEquals(this.questions[1], question());
		// The old clip is polled for up to 2 s (40 × 50 ms), because it only has to close some
		// time after the next question opens.
		for (int i = 0; i < 40 && played.isOpen(); i++) {
			Thread.sleep(50);
		}
		assertFalse(played.isOpen());
	}

	@Test
	public void wrongAnswerAndWalkingAwayPayTheWinnings() throws Exception {
		toQuestion();
		answer(false);
		assertEquals(colour("face_sad.png"), pixel(2000, 10, 230));
		assertEquals(colour("wrong.png"), pixel(2000, 500, 70));
		click(640, 300);
		assertEquals("YOU WON $0!", text(JLabel.class, "YOU WON"));
		for (int answered = 0; answered <= 10; answered++) {
			for (boolean walk : new boolean[] {true, false}) {
				toQuestion();
				for (int i = 0; i < answered; i++) {
					answer(true);
					click(640, 300);
				}
				if (walk) {
					click(100, 50);
					assertFalse(((Clip) field("bgClip")).isRunning());
				} else {
					answer(false);
					click(640, 300);
				}
				// Walking away pays the winnings reached, as does a wrong answer after ten correct
				// ones; otherwise a wrong answer pays $0 below five and $1,000 from five on. For
				// example, with answered = 7 a walk pays "$10,000" and a wrong answer "$1,000".
				String won = walk || answered == 10 ? WINNINGS[answered] : answered < 5 ? "$0" : "$1,000";
				assertEquals("YOU WON " + won + "!", text(JLabel.class, "YOU WON"));
			}
		}
	}

	@Test
	public void fiftyFiftyKeepsTheCorrectHalfAndTheAudienceShowsIt() throws Exception {
		toQuestion();
		click(1100, 50);
		assertEquals(colour("ata_result.png"), pixel(2000, 510, 50));
		assertFalse(this.pane.getComponentAt(1100, 50) instanceof JButton);
		boolean[] seen = new boolean[2];
		// The removed half is random, so new games are played until both halves have been seen.
		// The limit of 40 games fails the test if one half never comes up.
		for (int game = 0; !(seen[0] && seen[1]); game++) {
			assertTrue(game < 40);
			click(100, 50);
			toQuestion();
			click(1000, 50);
			assertFalse(this.pane.getComponentAt(1000, 50) instanceof JButton);
			// 50:50 leaves one row of answers enabled, either the top row (y = 620) or the bottom
			// row (y = 670), never one from each.
			boolean firstHalf = this.pane.getComponentAt(200, 620).isEnabled();
			assertEquals(firstHalf, this.pane.getComponentAt(700, 620).isEnabled());
			assertEquals(firstHalf, !this.pane.getComponentAt(200, 670).isEnabled());
			assertEquals(firstHalf, !this.pane.getComponentAt(700, 670).isEnabled());
			seen[firstHalf ? 0 : 1] = true;
			click(1100, 50);
			String half = firstHalf ? "ata_first_half.png" : "ata_second_half.png";
			assertEquals(colour(half), pixel(2000, 510, 50));
			answer(true);
			click(640, 300);
			assertFalse(this.pane.getComponentAt(1000, 50) instanceof JButton);
		}
	}

	@Test
	public void phoneAFriendPlaysOnceAGame() throws Exception {
		toQuestion();
		click(1200, 50);
		assertFalse(this.pane.getComponentAt(1200, 50) instanceof JButton);
		answer(true);
		click(640, 300);
		assertFalse(this.pane.getComponentAt(1200, 50) instanceof JButton);
		click(100, 50);
		toQuestion();
		assertTrue(this.pane.getComponentAt(1000, 50) instanceof JButton);
		assertTrue(this.pane.getComponentAt(1100, 50) instanceof JButton);
		assertTrue(this.pane.getComponentAt(1200, 50) instanceof JButton);
	}

	@Test
	public void lastQuestionEndsTheGameWithTheTopOutfit() throws Exception {
		toQuestion();
		for (int i = 0; i < 10; i++) {
			answer(true);
			click(640, 300);
		}
		assertEquals(this.questions[10], question());
		answer(true);
		click(640, 300);
		assertEquals("YOU WON $103,000!", text(JLabel.class, "YOU WON"));
		assertEquals(colour("game_over.png"), pixel(3000, 5, 5));
		assertEquals(colour("professor_happy.png"), pixel(3000, 790, 700));
		assertEquals(colour("hat_jmu.png"), pixel(3000, 790, 230));
		assertEquals(colour("shirt_jmu.png"), pixel(3000, 790, 400));
	}

	@Test
	public void gameOverSpinsTheHatOnAndSwapsTheShirt() throws Exception {
		toQuestion();
		click(100, 50);
		assertEquals(colour("professor_sad.png"), pixel(0, 790, 700));
		assertEquals(colour(lines("shirts.txt")[0]), pixel(500, 790, 600));
		assertNotEquals(colour("hat_mcd.png"), pixel(1100, 790, 230));
		assertEquals(colour("hat_mcd.png"), pixel(3000, 790, 230));
		assertEquals(colour("shirt_mcd.png"), pixel(3000, 790, 400));
		assertTrue(text(JTextArea.class, "").startsWith("Would you like fries with that?"));
	}

	/**
	 * Opens the first question from the main menu, or from the game-over screen, whose restart
	 * button stands where Start does
	 */
	private void toQuestion() throws Exception {
		click(250, 450);
		click(1000, 650);
		click(600, 410);
	}

	/**
	 * Clicks the answer button whose label shows the correct answer, or a wrong one
	 */
	private void answer(boolean right) throws Exception {
		// The current question is looked up in questions to find its answers line.
		String correct = this.answers[Arrays.asList(this.questions).indexOf(question())].split(", ")[0];
		for (Component c : this.pane.getComponents()) {
			if (c instanceof JLabel && c.getY() >= 610 && ((JLabel) c).getText().equals(correct) == right) {
				// Each answer button lies left of its label; 90 px left and 5 px down of the
				// label's corner lands on the button.
				click(c.getX() - 90, c.getY() + 5);
				return;
			}
		}
	}

	private void click(int x, int y) throws Exception {
		// Throws ClassCastException if no button is at the point; doClick(0) fires the action
		// without a visible press.
		edt(() -> ((JButton) this.pane.getComponentAt(x, y)).doClick(0));
	}

	/**
	 * Clicks a button that asks to exit, and answers the question with choice
	 */
	private void click(int x, int y, int choice) throws Exception {
		// The exit question is a modal dialog that would block invokeAndWait, so the click is
		// queued and the test polls for the dialog instead.
		SwingUtilities.invokeLater(() -> ((JButton) this.pane.getComponentAt(x, y)).doClick(0));
		JOptionPane option = null;
		while (option == null) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					option = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
		}
		assertEquals("Exit this application?", option.getMessage());
		JOptionPane chosen = option;
		// Setting the option pane's value answers it as if that button were pressed; the following
		// empty task lets the answer's handling run before returning.
		edt(() -> chosen.setValue(choice));
		edt(() -> { });
	}

	private String question() {
		// An empty prefix matches any label, so this returns the first label in component order,
		// which the tests take to be the question.
		return text(JLabel.class, "");
	}

	private String text(Class<?> type, String start) {
		// Returns the text of the first component of type whose text starts with start, or null if
		// none matches.
		for (Component c : this.pane.getComponents()) {
			String text = c instanceof JLabel ? ((JLabel) c).getText() : c instanceof JTextArea ? ((JTextArea) c).getText() : null;
			if (type.isInstance(c) && text.startsWith(start)) {
				return text;
			}
		}
		return null;
	}

	/**
	 * Sets the stage's time, then paints the window and reads one of its pixels
	 */
	private int pixel(int time, int x, int y) throws Exception {
		edt(() -> ((Stage) field("stage")).getMetronome().setTime(time));
		// The metronome is moved first; the pause lets the stage's timer tick, moving the sprites
		// to that time before the paint.
		Thread.sleep(60);
		BufferedImage shot = new BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB);
		edt(() -> this.pane.paint(shot.getGraphics()));
		// Alpha is masked off so the value can be compared with colour().
		return shot.getRGB(x, y) & 0xFFFFFF;
	}

	private static int colour(String image) throws Exception {
		// One corner pixel stands for the whole image, so each image checked must differ from what
		// would otherwise be there in that corner.
		return ImageIO.read(Marker.class.getResource(image)).getRGB(0, 0) & 0xFFFFFF;
	}

	private static String[] lines(String name) {
		return ResourceFinder.createInstance(Marker.class).loadResourceNames(name);
	}

	private Object field(String name) {
		try {
			Field field = Billionaire.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(this.game);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become unchecked, so the method can be called inside the
			// Runnables given to edt.
			throw new IllegalStateException(e);
		}
	}

	private static void edt(Runnable r) throws Exception {
		// Exceptions thrown by r reach the test wrapped in InvocationTargetException.
		SwingUtilities.invokeAndWait(r);
	}
}
