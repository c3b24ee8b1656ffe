/*
 * Runs the real MIDlet once in a headless MicroEmulator and keeps its canvas in static fields that
 * every test shares. Tests force game state by writing the canvas's fields and the static fields
 * of Constant, then press keys or paint frames and wait for the game thread to react. The game
 * loop keeps running between tests, so each test sets the current state and the values it relies
 * on itself rather than trusting what an earlier test left. startGame must run before any helper,
 * and resetLives runs before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Headless;
import org.microemu.device.ui.EventDispatcher;

/**
 * Runs the game in MicroEmulator as the phone does and drives its canvas with the phone's keys.
 */
public class RetCanvasTest {

	/**
	 * Kept so assertExitEndsMidlet can register the game again after an earlier test has ended it
	 * and its context is gone.
	 */
	static MIDlet game;
	static MIDletContext gameContext;
	static RetCanvas canvas;
	/**
	 * Graphics of an off-screen 240x320 image, so tests can paint frames themselves without the
	 * emulator's display.
	 */
	static Graphics g;

	@BeforeClass
	public static void startGame() throws InterruptedException {
		// a race in MicroEmulator's EventDispatcher, as it takes a paint event, now and then throws a
		// NullPointerException into a thread that repaints without pause, as the game's does, and ends it:
		// the tests paint the canvas themselves and let MicroEmulator paint once a second only
		EventDispatcher.maxFps = 1;
		// The system class loader is asked for so that the game's classes are the ones this test
		// links against; without it the cast to RetCanvas below could fail.
		Headless.main(new String[] { "--usesystemclassloader", "--device", "phone/device.xml", "MyMidlet" });
		g = Image.createImage(240, 320).getGraphics();
		game = MIDletBridge.getCurrentMIDlet();
		gameContext = MIDletBridge.getMIDletContext(game);
		// The display has no current screen until the game sets its canvas, so the cast must wait
		// for it.
		waitFor(() -> Display.getDisplay(game).getCurrent() != null);
		canvas = (RetCanvas) Display.getDisplay(game).getCurrent();
	}

	@Before
	public void resetLives() {
		// Lives count up from 1 and the death tests raise them, so each test starts again from a
		// single life.
		canvas.mouse_life = 1;
	}

	/** A key pressed, the canvas painted, then the key released. */
	static void press(int key) {
		canvas.keyPressed(key);
		// The paint between press and release gives the canvas one frame with the key still down,
		// as on a phone.
		canvas.paint(g);
		canvas.keyReleased(key);
	}

	/** Waits for the game to bring the condition about, five seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before each 1 ms sleep, so one already true returns at once;
		// after 5000 ms the assert fails the test.
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(1)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	/** Paints the canvas, as the phone does, until the condition holds. */
	static void paintUntil(BooleanSupplier condition) throws InterruptedException {
		waitFor(() -> {
			// States here advance inside paint, so each poll paints one frame before it tests the
			// condition.
			canvas.paint(g);
			return condition.getAsBoolean();
		});
	}

	/** Starts the given level from the main menu's Start and waits for the level to set itself up. */
	static void startLevel(int number) throws InterruptedException {
		canvas.level_start_number = number;
		canvas.menu_no = 0;
		Constant.current_state = Constant.main_menu;
		// The mouse is put off its start point so that the wait below only passes once the level
		// has really placed it at (120, 304).
		Constant.mouse_x = 0;
		Constant.mouse_y = 304;
		canvas.poison_generate = 0;
		press(-6);
		// Level states follow the level number by three: starting level 1 gives state 4.
		assertEquals(3 + number, Constant.current_state);
		paintUntil(() -> Constant.mouse_x == 120 && Constant.mouse_y == 304);
		// a poison that the game loop began to move before the level stands anew once the loop goes round
		int time = canvas.time;
		waitFor(() -> canvas.time != time);
	}

	/** Waits for the poison to stand anew in place of the given one, and returns it. */
	static Poison movedPoison(Poison old) throws InterruptedException {
		// A moved poison is a new object in the vector, so identity, not position, tells it apart.
		waitFor(() -> !canvas.poisons.isEmpty() && canvas.poisons.elementAt(0) != old);
		return (Poison) canvas.poisons.elementAt(0);
	}

	/** Makes the game the running MIDlet again, presses the exit key on the current screen and checks that the game ended. */
	static void assertExitEndsMidlet(int key) {
		MIDletBridge.registerMIDletContext(gameContext);
		// A test that ended the game removed its context; registering it again lets a second exit
		// check run.
		MIDletBridge.setCurrentMIDlet(game);
		press(key);
		assertNull(MIDletBridge.getMIDletContext(game));
	}

	@Test
	public void startRunsTheCanvasThroughLogoAndFrontPageToTheMenu() throws InterruptedException {
		int time = canvas.time;
		// One tick of the game loop proves its thread is running before the state is forced to the
		// logo.
		waitFor(() -> canvas.time != time);
		canvas.count = 0;
		Constant.current_state = Constant.logo_state;
		paintUntil(() -> Constant.current_state == Constant.front_page);
		paintUntil(() -> Constant.current_state == Constant.main_menu);
	}

	@Test
	public void menuMovesHighlightAndOkOpensIt() {
		Constant.current_state = Constant.main_menu;
		canvas.menu_no = 0;
		press(-1);
		// Up at the first item and down at the sixth both leave the highlight where it is, so the
		// menu holds items 0 to 5.
		assertEquals(0, canvas.menu_no);
		press(-2);
		assertEquals(1, canvas.menu_no);
		press(-6);
		assertEquals(Constant.About_us, Constant.current_state);
		canvas.menu_no = 5;
		press(-2);
		assertEquals(5, canvas.menu_no);
		press(-1);
		assertEquals(4, canvas.menu_no);
	}

	@Test
	public void levelOneMovesTheMouseToTheWallEatsFoodAndCompletes() throws InterruptedException {
		startLevel(1);
		canvas.keyPressed(-4);
		// Holding right until the game clears right_press moves the mouse to the wall: 120 plus 29
		// steps of 3 gives 207.
		waitFor(() -> !canvas.right_press);
		canvas.keyReleased(-4);
		assertEquals(120 + 29 * 3, Constant.mouse_x);
		assertEquals(304, Constant.mouse_y);

		waitFor(() -> canvas.food_to_mouse_collision);
		Food food = (Food) canvas.foods.elementAt(0);
		Poison poison = (Poison) canvas.poisons.elementAt(0);
		// Setting poison_generate to 101 makes the game move the poison; this repeats while it
		// stands within 40 pixels of the food on both axes.
		while (Math.abs(poison.getPoison_x() - food.getFood_x()) < 40 && Math.abs(poison.getPoison_y() - food.getFood_y()) < 40) {
			canvas.poison_generate = 101;
			poison = movedPoison(poison);
		}
		// Eight pixels inside the food's corner is enough to collide with it.
		Constant.mouse_x = food.getFood_x() + 8;
		Constant.mouse_y = food.getFood_y() + 8;
		waitFor(() -> canvas.score == 10);
		assertFalse(canvas.food_to_mouse_collision);
		assertTrue(canvas.foods.isEmpty());
		Constant.mouse_y = 304;
		long eaten = System.currentTimeMillis();
		waitFor(() -> canvas.food_to_mouse_collision);
		// A new food appears no sooner than 800 ms after the last one is eaten.
		assertTrue(System.currentTimeMillis() - eaten >= 800);
		food = (Food) canvas.foods.elementAt(0);
		// The new food lies in x 72 to 159 and y 96 to 223.
		assertTrue(food.getFood_x() >= 72 && food.getFood_x() < 160 && food.getFood_y() >= 96 && food.getFood_y() < 224);

		canvas.score = 100;
		// Moving the level's start time back by 61 makes its time run out on a coming frame, so
		// the score is judged at once.
		canvas.level_1_initial_time -= 61;
		paintUntil(() -> Constant.current_state == Constant.level_1_complet);
	}

	@Test
	public void levelTwoCompletesWithFiftyMoreThanLevelOne() throws InterruptedException {
		// level one's score from a game before: level two started from the menu follows no level one
		canvas.tem_score = 500;
		startLevel(2);
		assertEquals(2, canvas.level_number);
		canvas.score = 50;
		canvas.level_2_initial_time -= 61;
		paintUntil(() -> Constant.current_state == Constant.level2complet);
	}

	@Test
	public void levelThreeCompletesWithFifty() throws InterruptedException {
		// level two's score from a game before: level three started from the menu follows no level two
		canvas.tem_score2 = 500;
		startLevel(3);
		assertEquals(3, canvas.level_number);
		canvas.score = 50;
		canvas.level_3_initial_time -= 61;
		paintUntil(() -> Constant.current_state == Constant.level3complet);
	}

	@Test
	public void aLevelBelowItsScoreEndsInGameOver() throws InterruptedException {
		startLevel(1);
		// Level one completes at a score of 100, as the test before shows; 99 falls one short.
		canvas.score = 99;
		canvas.level_1_initial_time -= 61;
		paintUntil(() -> Constant.current_state == Constant.gameOver);

		startLevel(2);
		canvas.tem_score = 30;
		canvas.score = 79;
		canvas.level_2_initial_time -= 61;
		paintUntil(() -> Constant.current_state == Constant.gameOver);

		startLevel(3);
		canvas.tem_score2 = 30;
		canvas.score = 79;
		canvas.level_3_initial_time -= 61;
		paintUntil(() -> Constant.current_state == Constant.gameOver);
	}

	@Test
	public void touchingThePoisonCostsALifeAndMovesThePoison() throws InterruptedException {
		startLevel(1);
		Poison poison = (Poison) canvas.poisons.elementAt(0);
		Constant.mouse_x = poison.getPoison_x() + 10;
		Constant.mouse_y = poison.getPoison_y() + 10;
		// Touching the poison raises the life count from 1 to 2.
		paintUntil(() -> canvas.mouse_life == 2);
		// The mouse returns to its start point while the level goes on and the poison is replaced.
		assertEquals(120, Constant.mouse_x);
		assertEquals(304, Constant.mouse_y);
		assertNotSame(poison, canvas.poisons.elementAt(0));
		assertEquals(Constant.Level_1, Constant.current_state);

		canvas.poison_generate = 101;
		// After a death the poison can still be moved again.
		movedPoison((Poison) canvas.poisons.elementAt(0));
	}

	@Test
	public void theThirdDeathEndsTheGame() throws InterruptedException {
		startLevel(3);
		canvas.mouse_life = 3;
		Poison cage = (Poison) canvas.poisons.elementAt(0);
		Constant.mouse_x = cage.getPoison_x() + 10;
		Constant.mouse_y = cage.getPoison_y() + 10;
		paintUntil(() -> Constant.current_state == Constant.gameOver);
		// Three lives spent means the count reaches 4 and the game ends.
		assertEquals(4, canvas.mouse_life);
	}

	@Test
	public void levelCompleteScreensGoToTheNextLevelOrTheMenu() {
		// levels 2 and 3 played before, long ago
		canvas.level_2_inter = false;
		canvas.level_3_inter = false;
		// A start time of 0 stands for a level played long ago.
		canvas.level_2_initial_time = 0;
		canvas.level_3_initial_time = 0;
		Constant.current_state = Constant.level_1_complet;
		// Key -6 acts as OK here and leads on to the next level; key -7 below goes back to the
		// menu.
		press(-6);
		assertEquals(Constant.Level_2, Constant.current_state);
		Constant.current_state = Constant.level2complet;
		press(-6);
		assertEquals(Constant.Level_3, Constant.current_state);

		Constant.current_state = Constant.level_1_complet;
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
		Constant.current_state = Constant.level2complet;
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
		Constant.current_state = Constant.level3complet;
		canvas.score = 70;
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
		// Leaving level three's complete screen clears the score.
		assertEquals(0, canvas.score);
	}

	@Test
	public void gameOverGoesToTheMenuWithScoreAndLivesResetOrExits() {
		Constant.current_state = Constant.gameOver;
		canvas.score = 40;
		canvas.mouse_life = 3;
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
		assertEquals(0, canvas.score);
		// Going back from game over clears the score and gives a single life again.
		assertEquals(1, canvas.mouse_life);

		Constant.current_state = Constant.gameOver;
		assertExitEndsMidlet(-6);
	}

	@Test
	public void levelsScreenChoosesTheLevelThatStartBegins() {
		Constant.current_state = Constant.levels;
		canvas.total_level = 1;
		press(-2);
		press(-2);
		press(-2);
		// Three presses down from 1 stop at 3, the highest level.
		assertEquals(3, canvas.total_level);
		press(-6);
		assertEquals(3, canvas.level_start_number);
		// Up then OK chooses level 2, one below.
		press(-1);
		press(-6);
		assertEquals(2, canvas.level_start_number);
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
	}

	@Test
	public void soundScreenTurnsSoundOffAndOn() {
		Constant.current_state = Constant.sound_on;
		canvas.sound = 0;
		// Down then OK selects sound off; up then OK turns it back on.
		press(-2);
		press(-6);
		assertFalse(canvas.sound_on);
		press(-1);
		press(-6);
		assertTrue(canvas.sound_on);
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
	}

	@Test
	public void helpShowsTheHelpWindowAndGoesBack() {
		Constant.current_state = Constant.main_menu;
		canvas.menu_no = 3;
		press(-6);
		assertEquals(Constant.Help, Constant.current_state);
		// Opening help loads its window image into img[11].
		assertTrue(canvas.img[11] != null);
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
	}

	@Test
	public void aboutUsGoesBackToTheMenu() {
		Constant.current_state = Constant.About_us;
		press(-7);
		assertEquals(Constant.main_menu, Constant.current_state);
	}

	@Test
	public void menuExitEndsTheMidlet() {
		Constant.current_state = Constant.main_menu;
		canvas.menu_no = 5;
		assertExitEndsMidlet(-6);
	}

	@Test
	public void rotateImageTurnsByRightAnglesOnly() throws Exception {
		// A 3x2 image with only its top-left pixel red lets each turn be checked by where that
		// pixel lands.
		int[] rgb = new int[6];
		rgb[0] = 0xffff0000;
		Image source = Image.createRGBImage(rgb, 3, 2, true);
		int[] out = new int[6];

		Image turned = RetCanvas.rotateImage(source, 90);
		assertEquals(2, turned.getWidth());
		assertEquals(3, turned.getHeight());
		turned.getRGB(out, 0, 2, 0, 0, 2, 3);
		// A quarter turn gives 2x3 and puts the red pixel at the top right, index 1, so the turn
		// is clockwise.
		assertEquals(0xffff0000, out[1]);

		turned = RetCanvas.rotateImage(source, 180);
		assertEquals(3, turned.getWidth());
		turned.getRGB(out, 0, 3, 0, 0, 3, 2);
		// Half a turn puts it at the bottom right, the last of the six.
		assertEquals(0xffff0000, out[5]);

		turned = RetCanvas.rotateImage(source, 270);
		assertEquals(2, turned.getWidth());
		turned.getRGB(out, 0, 2, 0, 0, 2, 3);
		// Three quarters put it at the bottom left of the 2x3 image: row 2, column 0 is index 4.
		assertEquals(0xffff0000, out[4]);

		try {
			// Any angle that is not a right angle is refused with the message "Invalid angle".
			RetCanvas.rotateImage(source, 45);
			fail("45 degrees accepted");
		} catch (Exception expected) {
			assertEquals("Invalid angle", expected.getMessage());
		}
	}
}
