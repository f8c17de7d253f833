package applications;

import app.JApplication;

import io.ResourceFinder;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import resources.Marker;

import sprites.BernsteinSprite;
import sprites.ButtonSprite;
import sprites.CustomSprite;
import sprites.HostSprite;
import sprites.ScoreSprite;
import sprites.ShirtSprite;

import visual.VisualizationView;
import visual.dynamic.described.Stage;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;
import visual.statik.sampled.ImageFactory;

public class Billionaire extends JApplication {
	private static final int WINDOW_HEIGHT = 720;
	private static final int WINDOW_WIDTH = 1280;

	// Instance Variables
	private boolean ataUsed, fiftyUsed, fiftyFirstHalf, lost, quoteByProfcoder, pafUsed;
	private int fiftyRound, questionIndex, shirtIndex;
	private BernsteinSprite bern;
	private Clip bgClip;
	private Content[] scoreContent, shirtContent;
	private HostSprite host;
	private JPanel contentPane;
	private ScoreSprite score;
	private ShirtSprite shirt;
	private Stage stage = new Stage(1);
	private String[] answerList, questionList;
	/**
	 * Field initializers run in textual order, so stage is already built when its view is read
	 * here.
	 */
	private VisualizationView view = stage.getView();
	protected ContentFactory cFactory;
	protected ImageFactory iFactory;
	protected ResourceFinder finder;
	
	/**
	 * Creates an instance of the application
	 * @param width (int) - the width of the window
	 * @param height (int) - the height of the window
	 */
	public Billionaire(int width, int height) {
		super(width, height);
		this.view.setBounds(0, 0, WINDOW_WIDTH, WINDOW_HEIGHT);
	}

	/**
	 * Makes the window
	 * @param args - n/a
	 */
	public static void main(String[] args) {
		JApplication billionaire = new Billionaire(WINDOW_WIDTH, WINDOW_HEIGHT);
		invokeInEventDispatchThread(billionaire);
	}
	
	/**
	 * Initializes everything the game will need and calls for the main menu
	 */
	public void init() {
		this.contentPane = (JPanel) this.getContentPane();
		// With a null layout, every component is placed by its setBounds call, so all coordinates
		// below are absolute pixels in the 1280x720 window.
		this.contentPane.setLayout(null);
		
		this.finder = ResourceFinder.createInstance(Marker.class);
		this.cFactory = new ContentFactory(finder);
		this.iFactory = new ImageFactory(finder);
		
		// Set cursor
		this.contentPane.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
				this.iFactory.createBufferedImage("dolphin.png", 4), 
				new Point(0, 0), 
				"Dolphin Cursor"));
		
		String[] scoreFiles = this.finder.loadResourceNames("score.txt");
		String[] shirtFiles = this.finder.loadResourceNames("shirts.txt");
		this.scoreContent = this.cFactory.createContents(scoreFiles, 4);
		this.shirtContent = this.cFactory.createContents(shirtFiles, 4);
		
		// questionList and answerList are indexed in parallel by questionIndex, so line n of each
		// file belongs to the same question.
		this.questionList = this.finder.loadResourceNames("questions.txt");
		this.answerList = this.finder.loadResourceNames("answers.txt");
		
		this.mainMenu();
	}
	
	/**
	 * Resets the game state and shows the character selection screen
	 */
	private void createCharacter() {
		// These lines reset all per-game state. Lifeline flags are only reset here, so each
		// lifeline can be used once per game.
		this.fiftyRound = -1;
		this.questionIndex = 0;
		this.shirtIndex = 0;
		this.ataUsed = false;
		this.fiftyUsed = false;
		this.lost = false;
		this.pafUsed = false;
		
		// Initialize everything for the selection screen
		Content house = this.cFactory.createContent("house.png");
		this.stage.add(house);

		this.bern = new BernsteinSprite(this.cFactory.createContent("professor.png", 4));
		this.bern.createStart();
		this.stage.add(bern);
		
		this.shirt = new ShirtSprite(this.shirtContent);
		this.shirt.createStart(this.shirtIndex);
		this.stage.add(this.shirt);

		JButton leftButton = this.setButton("arrow_left.png", 20, 320, 81, 81);
		leftButton.addActionListener(new ActionListener() {
			/**
			 * When the button is pressed, this should shift the shirt over once
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("bloop.aiff").start();
				int prev = shirtIndex;
				shirtIndex--;
				
				// This wraps to the last shirt. With 4 shirts, index 0 goes to 3.
				if (shirtIndex < 0) {
					shirtIndex = shirtContent.length - 1;
				}
				
				stage.remove(shirt);
				shirt = new ShirtSprite(shirtContent);
				// The previous index is passed so the change animates from the old shirt to the
				// new one.
				shirt.createChange(prev, shirtIndex);
				stage.add(shirt);
				// Resetting the metronome makes the newly added sprite's key times start from
				// zero, so the transition plays from its beginning.
				stage.getMetronome().setTime(0);
			}
		});
		
		JButton rightButton = this.setButton("arrow_right.png", 1180, 320, 80, 80);
		rightButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, it shifts the shirt over once
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("bloop.aiff").start();
				int prev = shirtIndex;
				shirtIndex++;
				// This wraps to the first shirt. With 4 shirts, index 3 goes to 0.
				shirtIndex = shirtIndex % shirtContent.length;
				stage.remove(shirt);
				shirt = new ShirtSprite(shirtContent);
				shirt.createChange(prev, shirtIndex);
				stage.add(shirt);
				stage.getMetronome().setTime(0);
			}
		});
		
		JButton finishButton = this.setButton("finish.png", 949, 631, 311, 69);
		finishButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, it goes on to the intro
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("boop.aiff").start();
				// The stage is stopped and cleared before the next screen adds its own sprites, so
				// the old sprites do not remain.
				stage.stop();
				stage.clear();
				intro();
			}
		});
		
		// Refresh the screen
		this.contentPane.removeAll();
		
		// Add all the buttons
		this.contentPane.add(leftButton);
		this.contentPane.add(rightButton);
		this.contentPane.add(finishButton);
		// With a null layout, components added earlier are painted on top. The view is added last
		// so the buttons stay above the stage.
		this.contentPane.add(this.view);
		
		this.stage.getMetronome().setTime(0);
		this.stage.start();
	}
	
	/**
	 * Initializes everything that the game over screen needs
	 */
	private void gameOver() {
		String[] winnings = new String[] {"$0", "$1", "$100", "$250", "$500", "$1,000", "$5,000", "$10,000", "$25,000", "$50,000", "$103,000"};
		String dollars = winnings[10];
		String quote = "\"Who needs a billion dollars when you have the satisfaction of helping to educate the most brilliant group of young adults coming through this country's educational system?";
		String quoteName = "Buzzy Bum";
		
		// The selected name button decides which attribution follows the quote.
		if (quoteByProfcoder) {
			quoteName = "profcoder";
		}
		
		// Initialize everything for the game over screen
		Content gameOver = this.cFactory.createContent("game_over.png");
		this.stage.add(gameOver);
		
		this.bern = new BernsteinSprite(this.cFactory.createContent("professor_happy.png", 4));
		String hatFile = "hat_jmu.png";
		String shirtFile = "shirt_jmu.png";
		
		this.shirt = new ShirtSprite(this.shirtContent);
		
		CustomSprite hat = new CustomSprite();
		
		// Chooses the winnings, quote and outfit based on how far the player got
		if (this.questionIndex < 5) {
			if (this.lost) {
				dollars = winnings[0];
			} else {
				dollars = winnings[this.questionIndex];
			}
			
			quote = "Would you like fries with that?";
			hatFile = "hat_mcd.png";
			shirtFile = "shirt_mcd.png";
			
			this.bern = new BernsteinSprite(this.cFactory.createContent("professor_sad.png", 4));
		} else if (this.questionIndex < 10) {
			if (this.lost) {
				dollars = winnings[5];
			} else {
				dollars = winnings[this.questionIndex];
			}
			
			quote = "Would you like fries with that?";
			hatFile = "hat_mcd.png";
			shirtFile = "shirt_mcd.png";
			
			this.bern = new BernsteinSprite(this.cFactory.createContent("professor_sad.png", 4));
		}
		
		// The hat starts from the empty pixel, then climbs from y 720 to 220 in about 167 px steps
		// every 500 ms. Its rotation grows by π at each step, which is one and a half turns in
		// total.
		hat.addKeyTime(0, 780, 720, Math.PI, 0.00, 
				this.cFactory.createContent("empty_pixel.png", 4));
		hat.addKeyTime(500, 780, 553, 2 * Math.PI, 1.00, this.cFactory.createContent(hatFile, 4));
		hat.addKeyTime(1000, 780, 386, 3 * Math.PI, 1.00, this.cFactory.createContent(hatFile, 4));
		hat.addKeyTime(1500, 780, 220, 4 * Math.PI, 1.00, this.cFactory.createContent(hatFile, 4));
		
		// Add all the sprites
		this.shirt.gameOver(this.shirtIndex, this.cFactory.createContent(shirtFile, 4));
		this.bern.gameOver();
		
		this.stage.add(this.bern);
		this.stage.add(this.shirt);
		this.stage.add(hat);
		
		// Create and add the buttons on screen
		JButton restartButton = this.setButton("main_menu_restart.png", 200, 420, 367, 62);
		restartButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, the game is reset
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("boop.aiff").start();
				stage.stop();
				stage.clear();
				createCharacter();
			}
		});
		
		JButton exitButton = this.setButton("main_menu_exit.png", 200, 520, 362, 61);
		exitButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, it produces a JOptionPane that asks to exit
			 * if yes, exits the program
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("boop.aiff").start();
				if (JOptionPane.showConfirmDialog(new JFrame(), "Exit this application?", "Exit?", 
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					System.exit(0);
				}
			}
		});

		JLabel winningLabel = new JLabel("YOU WON " + dollars + "!");
		winningLabel.setBounds(100, 200, 700, 100);
		winningLabel.setForeground(Color.RED);
		winningLabel.setFont(winningLabel.getFont().deriveFont(75f));
		
		JTextArea quoteArea = new JTextArea(quote + "\t- " + quoteName + " 2018");
		quoteArea.setBounds(100, 300, 700, 100);
		quoteArea.setLineWrap(true);
		quoteArea.setWrapStyleWord(true);
		quoteArea.setFont(quoteArea.getFont().deriveFont(15f));
		
		// Refresh the screen
		this.contentPane.removeAll();

		// Add all the buttons
		this.contentPane.add(restartButton);
		this.contentPane.add(exitButton);
		this.contentPane.add(winningLabel);
		this.contentPane.add(quoteArea);
		this.contentPane.add(this.view);
		
		this.stage.getMetronome().setTime(0);
		this.stage.start();
	}

	/**
	 * Initializes the beginning of the game
	 */
	private void intro() {
		// Initialize everything for the intro
		Content show = this.cFactory.createContent("show.png");
		this.stage.add(show);
		
		this.bern = new BernsteinSprite(this.cFactory.createContent("professor.png", 4));
		this.bern.intro();
		this.stage.add(this.bern);
		
		this.shirt = new ShirtSprite(this.shirtContent);
		this.shirt.intro(this.shirtIndex);
		this.stage.add(this.shirt);
		
		this.host = new HostSprite(this.cFactory.createContent("mata.png", 4));
		this.host.intro();
		this.stage.add(this.host);
		
		CustomSprite bubble = new CustomSprite();
		bubble.addKeyTime(2000, 1020, 220, 0, 0, this.cFactory.createContent("empty_pixel.png", 4));
		bubble.addKeyTime(2500, 720, 20, 0, 1, this.cFactory.createContent("bubble.png", 4));
		this.stage.add(bubble);
		
		// Add the buttons to the screen
		JButton davidButton = this.setNameButton(true, 506, 398, 267, 68);
		JButton drbernButton = this.setNameButton(false, 506, 476, 267, 68);
		JButton bernstdhButton = this.setNameButton(true, 506, 554, 267, 68);
		JButton buzzyButton = this.setNameButton(false, 506, 632, 267, 68);
		
		ButtonSprite david = new ButtonSprite(this.cFactory.createContent("firstname.png", 4));
		david.intro(506, 398);
		this.stage.add(david);
		
		ButtonSprite drbern = new ButtonSprite(this.cFactory.createContent("doctor.png", 4));
		drbern.intro(506, 476);
		this.stage.add(drbern);
		
		ButtonSprite bernstdh = new ButtonSprite(this.cFactory.createContent("profcoder.png", 4));
		bernstdh.intro(506, 554);
		this.stage.add(bernstdh);
		
		ButtonSprite buzzy = new ButtonSprite(this.cFactory.createContent("buzzy.png", 4));
		buzzy.intro(506, 632);
		this.stage.add(buzzy);
		
		// Refresh the screen
		this.contentPane.removeAll();

		// Add all the buttons
		this.contentPane.add(davidButton);
		this.contentPane.add(drbernButton);
		this.contentPane.add(bernstdhButton);
		this.contentPane.add(buzzyButton);
		this.contentPane.add(this.view);
		
		this.stage.getMetronome().setTime(0);
		this.stage.start();
	}
	
	/**
	 * Initializes the main menu
	 */
	private void mainMenu() {
		// Initialize everything for the main menu
		Content mainMenu = this.cFactory.createContent("main_menu.png");
		this.stage.add(mainMenu);
		
		// Create and add the buttons on screen
		JButton startButton = this.setButton("main_menu_start.png", 200, 420, 367, 62);
		startButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, it changes the stage to character selection
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("boop.aiff").start();
				// The main menu never starts the stage, so only clearing is needed here.
				stage.clear();
				createCharacter();
			}
		});
		
		JButton exitButton = this.setButton("main_menu_exit.png", 200, 520, 362, 61);
		exitButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, it asks to exit and if yes, exits the program
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("boop.aiff").start();
				if (JOptionPane.showConfirmDialog(new JFrame(), "Exit this application?", "Exit?", 
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					System.exit(0);
				}
			}
		});
		
		// Refresh the screen
		this.contentPane.removeAll();
		
		// Add all the buttons
		this.contentPane.add(startButton);
		this.contentPane.add(exitButton);
		this.contentPane.add(this.view);
	}
	
	/**
	 * Method to play a sound
	 * @param filename - filename to find sound to play
	 * @return Clip - clip to play sound
	 */
	private Clip playSound(String filename) {
		// On an unsupported file, an I/O error or an unavailable line, this returns null, or an
		// unopened clip if getClip already succeeded.
		Clip clip = null;
		
		try {
			InputStream is = this.finder.findInputStream(filename);
			BufferedInputStream bis = new BufferedInputStream(is);
			AudioInputStream ais = 
					AudioSystem.getAudioInputStream(bis);
			clip = AudioSystem.getClip();
			clip.open(ais);
			// The clip's line is closed once it stops, at its end or on stop()
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP) {
					event.getLine().close();
				}
			});
			
			return clip;
		} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e) {
			return clip;
		}
	}

	/**
	 * Initializes the questions for the game
	 */
	private void questions() {
		// Initialize everything for the questions
		Content show = this.cFactory.createContent("show.png");
		this.stage.add(show);
		
		this.bern = new BernsteinSprite(this.cFactory.createContent("professor.png", 4));
		this.bern.questions();
		this.stage.add(this.bern);
		
		this.shirt = new ShirtSprite(this.shirtContent);
		this.shirt.questions(this.shirtIndex);
		this.stage.add(this.shirt);
		
		this.host = new HostSprite(this.cFactory.createContent("mata.png", 4));
		this.host.questions();
		this.stage.add(this.host);
		
		this.score = new ScoreSprite(this.scoreContent);
		this.score.questions(this.questionIndex);
		this.stage.add(this.score);
		
		// The lock is drawn on the score display once 5 or 10 questions are answered, matching the
		// tiers gameOver uses for winnings.
		if (this.questionIndex >= 10) {
			CustomSprite lock = new CustomSprite();
			lock.addKeyTime(0, 422, 205, 0, 1, this.cFactory.createContent("lock.png", 4));
			lock.addKeyTime(1000, 422, 205, 0, 1, this.cFactory.createContent("lock.png", 4));
			this.stage.add(lock);
		} else if (this.questionIndex >= 5) {
			CustomSprite lock = new CustomSprite();
			lock.addKeyTime(0, 422, 360, 0, 1, this.cFactory.createContent("lock.png", 4));
			lock.addKeyTime(1000, 422, 360, 0, 1, this.cFactory.createContent("lock.png", 4));
			this.stage.add(lock);
		}
		
		Content questionBar = this.cFactory.createContent("question_bar.png", 4);
		questionBar.setLocation(90, 520);
		this.stage.add(questionBar);
		
		// Entries are split on ", ", so an answer cannot itself contain that sequence. Exactly
		// four entries are expected, because indexes 0 to 3 are read by the buttons and labels.
		String[] answers = this.answerList[this.questionIndex].split(", ");
		// The first entry of each answers.txt line is the correct answer, so it is captured before
		// shuffling. Arrays.asList is backed by the array, so the shuffle reorders answers in
		// place and button n still shows answers[n].
		String correct = answers[0];
		Collections.shuffle(Arrays.asList(answers));

		// Make and add the buttons to the contentPane
		JButton aButton = this.setAnswerButton(answers, 0, correct, 180, 610, 433, 40);
		JButton bButton = this.setAnswerButton(answers, 1, correct, 667, 610, 433, 40);
		JButton cButton = this.setAnswerButton(answers, 2, correct, 180, 660, 433, 40);
		JButton dButton = this.setAnswerButton(answers, 3, correct, 667, 660, 433, 40);
		
		ButtonSprite a = new ButtonSprite(this.cFactory.createContent("a.png", 4));
		a.questions(180, 610);
		this.stage.add(a);
		
		ButtonSprite b = new ButtonSprite(this.cFactory.createContent("b.png", 4));
		b.questions(667, 610);
		this.stage.add(b);

		ButtonSprite c = new ButtonSprite(this.cFactory.createContent("c.png", 4));
		c.questions(180, 660);
		this.stage.add(c);

		ButtonSprite d = new ButtonSprite(this.cFactory.createContent("d.png", 4));
		d.questions(667, 660);
		this.stage.add(d);
		
		// Refresh the screen
		this.contentPane.removeAll();
		
		// Add all the buttons
		this.contentPane.add(aButton);
		this.contentPane.add(bButton);
		this.contentPane.add(cButton);
		this.contentPane.add(dButton);

		// The labels are added after the buttons, so they are painted beneath the transparent
		// buttons and clicks reach the buttons.
		this.setQandA(answers);
		
		JButton walkButton = this.setButton("walk_away.png", 20, 20, 311, 69);
		walkButton.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, the user walks away with current winning
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				playSound("boop.aiff").start();
				// This stops the looping background clip before leaving the question screen.
				bgClip.stop();
				stage.stop();
				stage.clear();
				gameOver();
			}
		});

		this.contentPane.add(walkButton);
		
		// If statement to see if 50/50 has been used already
		if (!this.fiftyUsed) {
			JButton fiftyButton = this.setButton("5050.png", 973, 20, 89, 89);
			fiftyButton.addActionListener(new ActionListener() {
				/**
				 * When this button is pressed, it disables 2 wrong answers
				 * @param ActionEvent e
				 * @return void
				 */
				public void actionPerformed(ActionEvent e) {
					fiftyUsed = true;
					contentPane.remove(fiftyButton);
					// This records which question 50/50 was used on, so the ask-the-audience
					// result only shows the half-result image on that same question.
					fiftyRound = questionIndex;
					fiftyFirstHalf = false;
					
					// This checks whether the correct answer landed on A or B (positions 0 or 1).
					// For example, if the correct answer is at index 2, fiftyFirstHalf stays false
					// and A and B are disabled, which leaves C and D.
					for (int i = 0; i < 2; i++) {
						if (answers[i].equals(correct)) {
							fiftyFirstHalf = true;
						}
					}
					
					if (fiftyFirstHalf) {
						// A disabled button paints a greyed version of its icon, so the letter
						// image marks the removed slot.
						Image cImage = iFactory.createBufferedImage("c.png", 4);
						ImageIcon cIcon = new ImageIcon(cImage);
						cButton.setIcon(cIcon);
						cButton.setEnabled(false);
						
						Image dImage = iFactory.createBufferedImage("d.png", 4);
						ImageIcon dIcon = new ImageIcon(dImage);
						dButton.setIcon(dIcon);
						dButton.setEnabled(false);
					} else {
						Image aImage = iFactory.createBufferedImage("a.png", 4);
						ImageIcon aIcon = new ImageIcon(aImage);
						aButton.setIcon(aIcon);
						aButton.setEnabled(false);
						
						Image bImage = iFactory.createBufferedImage("b.png", 4);
						ImageIcon bIcon = new ImageIcon(bImage);
						bButton.setIcon(bIcon);
						bButton.setEnabled(false);
					}
				}
			});
			
			this.contentPane.add(fiftyButton);
		}
		
		// If statement to see if ata has been used already
		if (!this.ataUsed) {
			JButton ataButton = this.setButton("ata.png", 1072, 20, 89, 89);
			ataButton.addActionListener(new ActionListener() {
				/**
				 * When this button is pressed, it gives % for all the answers
				 * @param ActionEvent e
				 * @return void
				 */
				public void actionPerformed(ActionEvent e) {
					ataUsed = true;
					contentPane.remove(ataButton);
					String filename = "ata_result.png";
					
					// This only matches when 50/50 was used on the current question. fiftyRound
					// starts at -1, so it never matches before 50/50 is used.
					if (fiftyRound == questionIndex) {
						if (fiftyFirstHalf) {
							filename = "ata_first_half.png";
						} else {
							filename = "ata_second_half.png";
						}
					}
					
					CustomSprite ata = new CustomSprite();
					ata.addKeyTime(0, 503, 40, 0, 1, cFactory.createContent("empty_pixel.png", 4));
					ata.addKeyTime(1000, 503, 40, 0, 1, cFactory.createContent(filename, 4));
					stage.add(ata);
					// The metronome is reset so the result sprite fades in from its first key
					// time.
					stage.getMetronome().setTime(0);
				}
			});
			
			this.contentPane.add(ataButton);
		}
		
		// If statement to see if phone a friend has been used already
		if (!this.pafUsed) {
			JButton pafButton = this.setButton("paf.png", 1171, 20, 89, 89);
			pafButton.addActionListener(new ActionListener() {
				/**
				 * When this button is pressed, a sound will play
				 * @param ActionEvent e
				 * @return void
				 */
				public void actionPerformed(ActionEvent e) {
					pafUsed = true;
					contentPane.remove(pafButton);
					playSound("paf.aiff").start();
				}
			});
			
			this.contentPane.add(pafButton);
		}
		
		// Add the final view
		this.contentPane.add(this.view);
		
		this.stage.getMetronome().setTime(0);
		this.stage.start();
		
		// Start the sounds
		playSound("question.aiff").start();
		
		// The background clip is kept in a field so the walk-away and continue handlers can stop
		// it.
		this.bgClip = playSound("doo.aiff");
		bgClip.loop(Clip.LOOP_CONTINUOUSLY);
		bgClip.start();
	}

	/**
	 * method to setup each answer button
	 * @param answers (String[]) - list of answers
	 * @param answerIndex (int) - position of the button
	 * @param correct (String) - string of the correct answer
	 * @param x (int) - x position
	 * @param y (int) - y position
	 * @param width (int) - width of button
	 * @param height (int) - height of button
	 * @return JButton tmp - the button
	 */
	private JButton setAnswerButton(String[] answers, int answerIndex, String correct, 
			int x, int y, int width, int height) {
		JButton tmp = this.setButton(x, y, width, height);
		tmp.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, if the answer is correct, faces happy and changes screen
			 * otherwise, faces sad and goes to the loss screen
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				// A correct pick only advances while questionIndex is below 10. Any other pick
				// sets lost and leads to the game over screen.
				if (answers[answerIndex].equals(correct) && questionIndex < 10) {
					playSound("ding.aiff").start();
					score = new ScoreSprite(scoreContent);
					score.changeScore(questionIndex);
					stage.add(score);
					CustomSprite happy = new CustomSprite();
					happy.addKeyTime(0, 0, 220, 0, 1, cFactory.createContent("face_neutral.png", 4));
					happy.addKeyTime(500, 0, 220, 0, 1, cFactory.createContent("face_happy.png", 4));
					stage.add(happy);
					CustomSprite correct = new CustomSprite();
					correct.addKeyTime(0, 640, 64, 0, 0, cFactory.createContent("empty_pixel.png", 4));
					correct.addKeyTime(1000, 487, 64, 0, 1, cFactory.createContent("correct.png", 4));
					stage.add(correct);
					stage.getMetronome().setTime(0);
					
					// removeAll drops the answer buttons and lifelines, so a single click anywhere
					// on this full-window button continues. setQandA re-adds the text labels so
					// they stay visible, and the view is added last.
					JButton fullscreen = setButton(0, 0, WINDOW_WIDTH, WINDOW_HEIGHT);
					fullscreen.addActionListener(new ActionListener() {
						/**
						 * When this button is pressed it should shift onto the next question
						 * @param ActionEvent e
						 * @return void
						 */
						public void actionPerformed(ActionEvent e) {
							// The looping background clip must be stopped here, because
							// questions() starts a new one and would otherwise overlap it.
							bgClip.stop();
							stage.stop();
							stage.clear();
							questionIndex++;
							questions();
						}
					});
					
					contentPane.removeAll();
					contentPane.add(fullscreen);
					setQandA(answers);
					contentPane.add(view);
				} else {
					lost = true;
					playSound("errr.aiff").start();
					CustomSprite sad = new CustomSprite();
					sad.addKeyTime(0, 0, 220, 0, 1, cFactory.createContent("face_neutral.png", 4));
					sad.addKeyTime(500, 0, 220, 0, 1, cFactory.createContent("face_sad.png", 4));
					stage.add(sad);
					CustomSprite wrong = new CustomSprite();
					wrong.addKeyTime(0, 640, 64, 0, 0, cFactory.createContent("empty_pixel.png", 4));
					wrong.addKeyTime(1000, 487, 64, 0, 1, cFactory.createContent("wrong.png", 4));
					stage.add(wrong);
					stage.getMetronome().setTime(0);
					
					JButton fullscreen = setButton(0, 0, WINDOW_WIDTH, WINDOW_HEIGHT);
					fullscreen.addActionListener(new ActionListener() {
						/**
						 * When this button is pressed, game over
						 * @param ActionEvent e
						 * @return void
						 */
						public void actionPerformed(ActionEvent e) {
							bgClip.stop();
							stage.stop();
							stage.clear();
							gameOver();
						}
					});
					
					contentPane.removeAll();
					contentPane.add(fullscreen);
					setQandA(answers);
					contentPane.add(view);
				}
			}
		});
		
		return tmp;
	}
	
	/**
	 * method to display questions and answers
	 * @param answers (String[]) - list of answers to display
	 * @return void
	 */
	private void setQandA(String[] answers) {
		JLabel question = new JLabel(this.questionList[this.questionIndex]);
		question.setBounds(180, 520, 920, 80);
		question.setForeground(Color.WHITE);
		question.setFont(question.getFont().deriveFont(20f));
		
		JLabel answerA = new JLabel(answers[0]);
		// Each answer label starts 100 px right of its button, leaving room for the letter sprite
		// drawn at the button's origin.
		answerA.setBounds(280, 610, 393, 40);
		answerA.setForeground(Color.WHITE);
		answerA.setFont(question.getFont().deriveFont(15f));
		
		JLabel answerB = new JLabel(answers[1]);
		answerB.setBounds(767, 610, 393, 40);
		answerB.setForeground(Color.WHITE);
		answerB.setFont(question.getFont().deriveFont(15f));
		
		JLabel answerC = new JLabel(answers[2]);
		answerC.setBounds(280, 660, 393, 40);
		answerC.setForeground(Color.WHITE);
		answerC.setFont(question.getFont().deriveFont(15f));
		
		JLabel answerD = new JLabel(answers[3]);
		answerD.setBounds(767, 660, 393, 40);
		answerD.setForeground(Color.WHITE);
		answerD.setFont(question.getFont().deriveFont(15f));
		
		this.contentPane.add(question);
		this.contentPane.add(answerA);
		this.contentPane.add(answerB);
		this.contentPane.add(answerC);
		this.contentPane.add(answerD);
	}

	/**
	 * Method to make button invisible
	 * @param x (int) - x position of button
	 * @param y (int) - y position of button
	 * @param width (int) - width of button
	 * @param height (int) - height of button
	 * @return JButton tmp - a button invisible
	 */
	private JButton setButton(int x, int y, int width, int height) {
		// The button is transparent and borderless, so only its click area matters. The graphics
		// come from sprites on the stage.
		JButton tmp = new JButton();
		tmp.setBounds(x, y, width, height);
		tmp.setOpaque(false);
		tmp.setContentAreaFilled(false);
		tmp.setBorderPainted(false);
		
		return tmp;
	}
	
	/**
	 * Method to create button with icon
	 * @param filename (String) - name of file to display as icon
	 * @param x (int) - x position of button
	 * @param y (int) - y position of button
	 * @param width (int) - width of button
	 * @param height (int) - height of button
	 * @return JButton tmp - button with icon painted on it
	 */
	private JButton setButton(String filename, int x, int y, int width, int height) {
		Image image = this.iFactory.createBufferedImage(filename, 4);
		ImageIcon imageIcon = new ImageIcon(image);
		JButton tmp = new JButton(imageIcon);
		tmp.setBounds(x, y, width, height);
		tmp.setOpaque(false);
		tmp.setContentAreaFilled(false);
		tmp.setBorderPainted(false);
		return tmp;
	}

	/**
	 * Sets the button for selecting the name
	 * @param byProfcoder (boolean) - whether the quote is by profcoder for this name
	 * @param x (int) - x position of the button
	 * @param y (int) - y position of the button
	 * @param width (int) - width of the button
	 * @param height (int) - height of the button
	 * @return JButton tmp - button used for selecting name
	 */
	private JButton setNameButton(boolean byProfcoder, int x, int y, int width, int height) {
		JButton tmp = this.setButton(x, y, width, height);
		tmp.addActionListener(new ActionListener() {
			/**
			 * When this button is pressed, it sets whose quote is shown then goes on to questions()
			 * @param ActionEvent e
			 * @return void
			 */
			public void actionPerformed(ActionEvent e) {
				// The first and third name buttons pass true; the other two pass false.
				quoteByProfcoder = byProfcoder;
				stage.stop();
				stage.clear();
				questions();
			}
		});
		
		return tmp;
	}
}
