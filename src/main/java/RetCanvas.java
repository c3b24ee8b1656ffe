/*
 * A full-screen MIDP canvas that runs a small mouse game as a state machine keyed on the shared
 * static Constant.current_state. A separate thread in run() moves the mouse while direction flags
 * are held, tests food, poison and wall collisions in the three level states, replaces the poison
 * after enough movement, and calls repaint on every pass. paint() draws the screen for the current
 * state and also changes it: the logo and front page time out after 50 frames, each level ends
 * more than 60 seconds after it starts with a pass or game over decided by score, and menu items
 * act on the frame in which the left soft-key flag is seen. keyPressed and keyReleased set the
 * direction and soft-key flags and the menu_no, sound and total_level counters that paint and run
 * read, and they handle some screen changes directly. Mouse position and speed live in Constant's
 * static fields, and images are loaded only when the canvas measures 240x320.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

public class RetCanvas extends Canvas implements Runnable {

	/**
	 * Direction flags, each true from key press to key release; run() reads them to move the mouse
	 * one mouse_speed step per pass, and mouseToWallCollision clears them at the play-area edges.
	 */
	boolean left_press, right_press, up_press;
	boolean fire_press, down_press;
	/**
	 * Soft-key flags stay true while the key is held, so any paint() branch that tests them acts
	 * on each frame until the key is released or the branch clears the flag.
	 */
	boolean left_soft_key, right_soft_key;

	/**
	 * Slots are filled only in the constructor's 240x320 branch; every slot not assigned there
	 * stays null.
	 */
	Image[] img = new Image[16];
	Image[] mouse = new Image[8];
	/**
	 * Index 0 is the food image; indexes 1 to 3 are the poison images paint draws for levels 1, 2
	 * and 3, and generateJahar sizes the poison collision box from roti[level_number].
	 */
	Image[] roti = new Image[6];
	Image[] level = new Image[5];
	Image[] menu = new Image[15];
	/**
	 * Slots 0 to 2 are the three icons gameBodr shows for the lives left.
	 */
	Image[] levels = new Image[10];

	/**
	 * Facing in degrees, one of 0, 90, 180 or 270, as rotateImage accepts; 90 and 270 also swap
	 * width and height of the mouse collision box.
	 */
	int angle = 0;

	/**
	 * foods has no initializer here; the constructor creates it before the first generateFood
	 * call. Drawing and the collision box use poisons element 0 as the current poison.
	 */
	Vector foods, poisons = new Vector();
	boolean collision = false;
	/**
	 * Frame counter shared by the logo and front-page timeouts and the death animation in
	 * mouseProperty; each user resets it to 0 when it finishes.
	 */
	int count;

	/**
	 * Frame counter whose parity picks the running frame in mouseProperty; it wraps to 0 above
	 * 1000.
	 */
	int tail = 0;
	int time = 0;
	int timer, score;
	/**
	 * Ranges from 0 to 5, kept in range by the up and down cases of keyPressed.
	 */
	int menu_no = 0; // selected menu item
	boolean poison_collision;
	/**
	 * Starts at 1 and rises by one for each poison death; run() switches to game over at 4 or
	 * more, and gameBodr shows 3, 2 or 1 icons for values 1, 2 or 3.
	 */
	int mouse_life;

	/**
	 * While true, the next level1() call restarts the level's clock, score and mouse position and
	 * then clears it; game over and the screen changes into the level set it again.
	 */
	boolean level_1_inter = true;

	/**
	 * Whole seconds from System.currentTimeMillis() / 1000.
	 */
	public long level_1_initial_time;
	public long level_1_current_time;
	boolean level_2_inter = true;

	public long level_2_initial_time;
	public long level_2_current_time;
	boolean level_3_inter = true;

	public long level_3_initial_time;
	public long level_3_current_time;
	public boolean level222222 = false;

	MyMidlet midlet;

	/**
	 * Field initializers run before the constructor body calls setFullScreenMode, so these bounds
	 * use the canvas size at that moment. On a 240x320 canvas they come to Low 72, High 160, low_y
	 * 96 and high_y 224, the range generateJahar draws poison positions from.
	 */
	int Low = 30 * getWidth() / 100;
	int High = 67 * getWidth() / 100;
	int low_y = 30 * getHeight() / 100;
	int high_y = 70 * getHeight() / 100;

	Random random;
	Food food;
	Poison poison;
	Player player;

	int index;

	/**
	 * Counts movement steps: one per held direction per run() pass, plus repeats in keyPressed.
	 * Once it passes 100, run() replaces the poison and resets it.
	 */
	int poison_generate;

	boolean food_to_mouse_collision;
	boolean poision_genrate;
	/**
	 * Current level from 1 to 3; generateJahar indexes roti with it to size the poison collision
	 * box.
	 */
	int level_number;

	/**
	 * sp1 is the food sprite, sp2 the mouse and sp3 the poison. sp2 and sp3 are not moved in this
	 * class, so the rectangles given to defineCollisionRectangle, relative to a sprite origin left
	 * at (0,0), carry screen coordinates directly into collidesWith.
	 */
	Sprite sp1, sp2, sp3;

	/**
	 * sound_on is set from the sound screen; sound is its highlighted row, 0 for on and 1 for off.
	 */
	boolean sound_on = true;
	int sound = 0;
	/**
	 * total_level is the highlighted row on the level screen, from 1 to 3; level_start_number is
	 * the level confirmed there, which Start in the main menu launches.
	 */
	int total_level = 1;
	int level_start_number = 1;
	long sec = 0;
	/**
	 * Score at the end of level 1 and level 2; passing the next level needs 50 more than this,
	 * because score carries over between levels.
	 */
	int tem_score = 0, tem_score2 = 0;

	int width, height;

	/**
	 * Rebuilt on each exit, both from the game-over screen and from the Exit menu item.
	 */
	static Hashtable configHashTable;

	public RetCanvas() {

		// Full-screen mode is set before width and height are read, so those fields hold the
		// full-screen size.
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();

		System.out.println("width========" + width);

		System.out.println("height=======" + height);

		try {
			// Exact match only: every other screen size skips all image loading and leaves the
			// arrays and sprites unset.
			if ((getWidth() == 240) && (getHeight() == 320)) {
				img[0] = Image.createImage("/back.jpg");
				img[1] = Image.createImage("/boder.png");
				img[2] = Image.createImage("/background.png");// background
				img[3] = Image.createImage("/boder1.png");
				img[5] = Image.createImage("/logo.png"); // opening screen
															// logo
				img[6] = Image.createImage("/front.jpg");
				img[7] = Image.createImage("/menubackground.png");
				img[11] = Image.createImage("/help_window.png");

				roti[2] = Image.createImage("/cat.png");// cat icon
				roti[3] = Image.createImage("/pinjara.png");// cage

				mouse[0] = Image.createImage("/smalrat1.png");// mouse static
																// icon
				mouse[1] = Image.createImage("/smalrat2.png");// mouse running
																// icon
				mouse[2] = Image.createImage("/smalrat3.png");// mouse running
																// icon
				mouse[3] = Image.createImage("/dead.png");// mouse dead icon

				img[9] = Image.createImage("/bil-b.png");
				img[10] = Image.createImage("/bil-c.png");

				roti[0] = Image.createImage("/roti.png");// food icon
				roti[1] = Image.createImage("/jaher.png");// poison icon

				menu[6] = Image.createImage("/right-arow.png");// arrow
																// icon
				sp1 = new Sprite(roti[0]);
				sp2 = new Sprite(mouse[0]);
				sp3 = new Sprite(roti[1]);
				levels[0] = Image.createImage("/Rate1.png");
				levels[1] = Image.createImage("/Rate2.png");
				levels[2] = Image.createImage("/Rate3.png");

			}
			// These two resets sit inside the try, after the loads, so they run on every size but
			// not after an IOException from a load.
			food_to_mouse_collision = false;
			poison_generate = 0;
		} catch (IOException ex) {
			// A failed load is only printed, and construction carries on with whatever images
			// loaded before it.
			ex.printStackTrace();

		}

		// random and foods must exist before generateFood and generateJahar run. level_number is
		// still 0 at this point, so the first poison's collision box takes the size of roti[0].
		random = new Random();
		foods = new Vector();
		generateFood();
		generateJahar();
		timer = 0;
		score = 0;
		mouse_life = 1;
		poison_collision = false;
		poision_genrate = false;
		level_number = 1;
	}

	/**
	 * Synchronized on this, the same lock that run() and Foodcollision hold while they remove and
	 * replace food or poison, so a frame never reads those vectors in the middle of a swap.
	 */
	protected synchronized void paint(Graphics g) {

		switch (Constant.current_state) {

		// Both splash screens last 50 paint calls; run() repaints without pausing, so the real
		// time shown depends on how fast frames are painted.
		case Constant.logo_state:// opening screen
			
			g.drawImage(img[0], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(img[5], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			count++;
			if (count >= 50) {
				Constant.current_state = Constant.front_page;
				count = 0;
			}

			break;

		case Constant.front_page:// first screen
			g.drawImage(img[6], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			count++;
			if (count >= 50) {
				Constant.current_state = Constant.main_menu;
				count = 0;
			}
			break;

		case Constant.main_menu:// main menu

			menuDraw(g);

			break;

		case Constant.Level_1:// level one
			System.out.println("temp score =======" + tem_score);
			// On the first frame after entry, level_1_inter is true and level1() sets the start
			// time and position; every later frame only reads the clock.
			level1();
			level_1_current_time = System.currentTimeMillis() / 1000;
			sec = level_1_current_time - level_1_initial_time;

			gameBodr(g);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level 1", 20 * getWidth() / 100, 8 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString(String.valueOf(sec), 20 * getWidth() / 100, 15 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			// food
			if (food_to_mouse_collision) {
				g.drawImage(roti[0], ((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), 0);
			}

			// poison
			g.drawImage(roti[1], ((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), 0);

			// Drawing the mouse comes after food and poison so it appears on top of them, and the
			// walls follow inside mouseProperty.
			mouseProperty(g);
			// end of level one after 60 seconds
			if (Constant.current_state == Constant.Level_1) {

				// The test is a strict greater-than on whole seconds, so with a start of 1000 the
				// level ends at 1061. Reaching 100 points passes; anything less is game over.
				if ((level_1_initial_time + 60) < level_1_current_time && score >= 100) {
					System.out.println("level 1 condition cheak");
					Constant.current_state = Constant.level_1_complet;
				}

				if ((level_1_initial_time + 60) < level_1_current_time && score < 100) {
					System.out.println("level 1 for game over condition cheak");
					Constant.current_state = Constant.gameOver;
					if (Constant.current_state == Constant.gameOver && right_soft_key)
						Constant.current_state = Constant.main_menu;
				}

			}

			break;

		case Constant.Level_2:// level two
			level2();
			level_2_current_time = System.currentTimeMillis() / 1000;
			gameBodr(g);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level 2", 20 * getWidth() / 100, 8 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString(String.valueOf(level_2_current_time - level_2_initial_time), 20 * getWidth() / 100, 15 * getHeight() / 100, Graphics.HCENTER
					| Graphics.BASELINE);
			if (food_to_mouse_collision) {

				g.drawImage(roti[0], ((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), 0);
			}

			// Level 2 draws roti[2] at the poison position and level 3 draws roti[3], so each
			// level shows its own hazard image.
			g.drawImage(roti[2], ((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), 0);
			mouseProperty(g);

			if (Constant.current_state == Constant.Level_2) {
				// Score is not reset between levels, so the target is relative. Finishing level 1
				// with 120 sets tem_score to 120, and level 2 then needs 170 after its 60 seconds.
				// Starting level 2 from the menu zeroes both and needs 50.
				if (((level_2_initial_time + 60) < level_2_current_time) && score >= 50 + tem_score) {
					System.out.println("level 3 condition cheak");
					Constant.current_state = Constant.level2complet;
				}
				if ((level_2_initial_time + 60) < level_2_current_time && score < 50 + tem_score) {
					System.out.println("level 2 for game over condition cheak");
					Constant.current_state = Constant.gameOver;
				}

			}
			break;

		case Constant.Level_3:// level three
			level3();
			level_3_current_time = System.currentTimeMillis() / 1000;
			gameBodr(g);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level 3", 20 * getWidth() / 100, 8 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString(String.valueOf(level_3_current_time - level_3_initial_time), 20 * getWidth() / 100, 15 * getHeight() / 100, Graphics.HCENTER
					| Graphics.BASELINE);

			if (food_to_mouse_collision) {

				g.drawImage(roti[0], ((Food) foods.elementAt(index)).getFood_x(), ((Food) foods.elementAt(index)).getFood_y(), 0);
			}

			g.drawImage(roti[3], ((Poison) poisons.elementAt(0)).getPoison_x(), ((Poison) poisons.elementAt(0)).getPoison_y(), 0);
			mouseProperty(g);

			if (Constant.current_state == Constant.Level_3) {
				// The same relative target as level 2, measured from tem_score2, the score
				// captured on the level-two-complete screen.
				if ((level_3_initial_time + 60) < level_3_current_time && score >= 50 + tem_score2) {
					System.out.println("level 3 condition cheak");
					Constant.current_state = Constant.level3complet;
				}
				if ((level_3_initial_time + 60) < level_3_current_time && score < 50 + tem_score2) {
					System.out.println("level 3 condition for game over cheak");
					Constant.current_state = Constant.gameOver;
				}

			}

			break;

		case Constant.gameOver:// game over
			// Setting all three flags makes whichever level starts next reinitialize its clock and
			// position.
			level_1_inter = true;
			level_2_inter = true;
			level_3_inter = true;
			
			g.drawImage(img[7], (50 * getWidth() / 100), (50 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Game Over", (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.BASELINE);

			g.setColor(255, 255, 0);
			g.drawString("Exit", (10 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Main Menu", (80 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

			// Right soft key returns to the menu with one life and a zero score; the left soft key
			// (Exit) is handled in keyPressed.
			if (right_soft_key) {
				mouse_life = 1;
				score = 0;
				Constant.current_state = Constant.main_menu;
			}
			break;

		case Constant.level_1_complet:// level one complete
			
			// Captured on every frame of this screen; score does not change here, so it holds the
			// level 1 final score that level 2's target builds on.
			tem_score = score;

			mouse_life = 1;
			g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level One Complete", (getWidth() / 2), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.setColor(255, 255, 0);
			g.drawString("Main Menu", (80 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Next Level", (18 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

			break;

		case Constant.Help:// help
			g.drawImage(img[11], (50 * getWidth() / 100), (50 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);

			break;

		case Constant.About_us:// about us
			g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Copyright 2012:Developed", getWidth() / 2, 40 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("by Example Games", getWidth() / 2, 50 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("studio Sampletown", getWidth() / 2, 60 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);
			g.setColor(255, 255, 0);
			g.drawString("Back", (90 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			break;

		case Constant.level2complet:// level two complete
			tem_score2 = score;
			mouse_life = 1;
			g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level Two Complete", (getWidth() / 2), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.setColor(255, 255, 0);
			g.drawString("Main Menu", (80 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Next Level", (18 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			break;

		case Constant.level3complet:// level three complete
			mouse_life = 1;
			g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level Three Complete", (getWidth() / 2), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.setColor(255, 255, 0);
			g.drawString("Main Menu", (80 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			// Total score accumulated over all levels played since the last reset.
			g.drawString(String.valueOf(score), (getWidth() / 2), (50 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

			break;

		case Constant.sound_on:// sound
			g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Sound On", (getWidth() / 2), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Sound Off", (getWidth() / 2), (48 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.setColor(255, 255, 0);
			g.drawString("Back", (90 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			// The highlighted row follows sound, which the up and down keys keep at 0 or 1; the
			// left soft key sets sound_on to match the highlighted row.
			if (sound == 0) {
				g.drawImage(menu[6], (20 * getWidth() / 100), (40 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0, 225, 255);
				g.drawRect(getWidth() / 2 - 50, (39 * getHeight() / 100) - 10, 100, 20);
				g.setColor(255, 255, 0);
				g.drawString("Sound On", (50 * getWidth() / 100), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

				if (left_soft_key) {
					sound_on = true;
				}
			}
			if (sound == 1) {
				g.drawImage(menu[6], (20 * getWidth() / 100), (48 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0, 225, 255);
				g.drawRect(getWidth() / 2 - 50, (47 * getHeight() / 100) - 10, 100, 20);
				g.setColor(255, 255, 0);
				g.drawString("Sound Off", (getWidth() / 2), (48 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
				if (left_soft_key) {
					sound_on = false;
				}

			}

			break;

		case Constant.levels:// level selection
			g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(255, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			g.drawString("Level 1", (getWidth() / 2), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Level 2", (getWidth() / 2), (48 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Level 3", (getWidth() / 2), (56 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.setColor(255, 255, 0);
			g.drawString("Select", (15 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Back", (90 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

			// total_level, moved between 1 and 3 by up and down, chooses the highlight; the left
			// soft key records it as level_start_number, and the level only starts later from
			// Start.
			if (total_level == 1) {
				g.drawImage(menu[6], (20 * getWidth() / 100), (40 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0, 225, 255);
				g.drawRect(getWidth() / 2 - 40, (39 * getHeight() / 100) - 10, 80, 20);
				g.setColor(255, 255, 0);
				g.drawString("Level 1", (getWidth() / 2), (40 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
				if (left_soft_key) {
					level_start_number = 1;
				}
			}
			if (total_level == 2) {
				g.drawImage(menu[6], (20 * getWidth() / 100), (48 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0, 225, 255);
				g.drawRect(getWidth() / 2 - 40, (47 * getHeight() / 100) - 10, 80, 20);
				g.setColor(255, 255, 0);
				g.drawString("Level 2", (getWidth() / 2), (48 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
				if (left_soft_key) {
					level_start_number = 2;
				}

			}
			if (total_level == 3) {
				g.drawImage(menu[6], (20 * getWidth() / 100), (56 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0, 225, 255);
				g.drawRect(getWidth() / 2 - 40, (55 * getHeight() / 100) - 10, 80, 20);
				g.setColor(255, 255, 0);
				g.drawString("Level 3", (getWidth() / 2), (56 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
				if (left_soft_key) {
					level_start_number = 3;
				}
			}
			break;
		}

	}

	/**
	 * Loops with no pause, and in every state, not only during levels. Each pass moves the mouse
	 * by mouse_speed per held flag, runs the collision checks during levels, may replace the
	 * poison, checks lives, then repaints.
	 */
	public void run() {
		while (true) {
			if (up_press) {
				angle = 0;
				poison_generate++;
				Constant.mouse_y = Constant.mouse_y - Constant.mouse_speed;
			}
			if (down_press) {
				angle = 180;
				poison_generate++;
				Constant.mouse_y = Constant.mouse_y + Constant.mouse_speed;
			}
			if (left_press) {
				angle = 270;
				poison_generate++;
				Constant.mouse_x = Constant.mouse_x - Constant.mouse_speed;
			}
			if (right_press) {
				angle = 90;
				poison_generate++;
				Constant.mouse_x = Constant.mouse_x + Constant.mouse_speed;
			}

			// The checks come after movement, so a wall test that clears a flag stops the next
			// pass's step, not the one just taken.
			if (Constant.current_state == Constant.Level_1 || Constant.current_state == Constant.Level_2 || Constant.current_state == Constant.Level_3) {

				Foodcollision();
				mouseToPoisonCollison();
				mouseToWallCollision();

			}

			time++;
			// Resetting poison_generate in the first matching pass means at most one poison is
			// replaced per pass. The removal and the new poison are made under the paint lock so
			// no frame sees the vector empty.
			for (int i = 0; i < poisons.size(); i++) {
				if (poison_generate > 100) {
					poison_generate = 0;
					synchronized (this) {
						poisons.removeElementAt(i);
						generateJahar();
					}

				}
			}

			// Four or more lives used means game over from any state; paint() then draws the
			// game-over screen on the next repaint.
			if (mouse_life >= 4) {
				Constant.current_state = Constant.gameOver;
				timer = 0;
			}

			repaint();
		}

	}

	/**
	 * Raw key codes as handled here: -1 up, -2 down, -3 left, -4 right and -7 the right soft key,
	 * with the left soft key taken from Constant.soft_left_key.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {

		case -7:
			right_soft_key = true;
			// Each back action clears right_soft_key right away, so the main-menu frame that
			// follows does not see the key still held.
			if (Constant.current_state == Constant.About_us && right_soft_key) {
				Constant.current_state = Constant.main_menu;
				right_soft_key = false;
			}
			if (Constant.current_state == Constant.Help && right_soft_key) {
				Constant.current_state = Constant.main_menu;
				right_soft_key = false;
			}
			if (Constant.current_state == Constant.sound_on && right_soft_key) {
				Constant.current_state = Constant.main_menu;
				right_soft_key = false;
			}
			if (Constant.current_state == Constant.levels && right_soft_key) {
				Constant.current_state = Constant.main_menu;
				right_soft_key = false;
			}
			// Leaving a level-complete screen for the menu drops the accumulated score.
			if ((Constant.current_state == Constant.level_1_complet || Constant.current_state == Constant.level2complet || Constant.current_state == Constant.level3complet) && right_soft_key) {
				score = 0;
				Constant.current_state = Constant.main_menu;
				right_soft_key = false;
			}
			break;

		case Constant.soft_left_key:
			left_soft_key = true;
			// Exit from game over: destroyApp is called, then a configuration table is built and
			// passed with the midlet to the manager, whose showAtEnd runs last. The return skips
			// the next-level checks below.
			if (Constant.current_state == Constant.gameOver && left_soft_key) {

				midlet.destroyApp(false);

				configHashTable = new Hashtable();

				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("viewMandatory", "true");

				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");

				/* To show ad on Exit */
				configHashTable.put("showAds", "true");

				/* Initialize the vserv manager */
				VservManager vservManagerObj = new VservManager(midlet, configHashTable);

				/* To show ad on Exit */
				vservManagerObj.showAtEnd();
				return;
			}

			// Keeps score and sets the next level's init flag, so level2() or level3() restarts
			// the clock and position on its first frame.
			if (Constant.current_state == Constant.level_1_complet && left_soft_key) {
				level_2_inter = true;
				Constant.current_state = Constant.Level_2;
				left_soft_key = false;
			}
			if (Constant.current_state == Constant.level2complet && left_soft_key) {
				level_3_inter = true;
				Constant.current_state = Constant.Level_3;
				left_soft_key = false;
			}
			break;

		case -4:// right
			// A press arriving while the same flag is already set moves the mouse one extra step
			// at once, besides the steps run() takes.
			if (right_press) {
				angle = 90;
				poison_generate++;
				Constant.mouse_x = Constant.mouse_x + Constant.mouse_speed;
			}

			if (Constant.current_state == Constant.main_menu && menu_no == 3) {

			}

			right_press = true;
			left_press = false;
			up_press = false;
			down_press = false;
			Constant.flag = true;
			break;
		case -3:// left
			if (left_press) {
				angle = 270;
				poison_generate++;
				Constant.mouse_x = Constant.mouse_x - Constant.mouse_speed;
			}

			if (Constant.current_state == Constant.main_menu && menu_no == 3) {

			}

			left_press = true;
			right_press = false;
			up_press = false;
			down_press = false;
			Constant.flag = true;
			break;

		// Up lowers all three selection counters at once, each stopping at its floor (menu_no 0,
		// sound 0, total_level 1), whatever screen is showing. From 2, 0 and 3 they become 1, 0
		// and 2.
		case -1:// up
			if (up_press) {
				angle = 0;
				poison_generate++;
				Constant.mouse_y = Constant.mouse_y - Constant.mouse_speed;

			}
			if (Constant.current_state == Constant.main_menu && menu_no == 0) {
				up_press = false;
			}

			if (menu_no == 0) {
				up_press = false;
			} else {
				menu_no--;
			}
			if (sound == 0) {
				up_press = false;
			} else {
				sound--;
			}
			if (total_level == 1) {
				up_press = false;
			} else {
				total_level--;
			}

			// up_press ends true whatever the branches above set, so run() keeps moving the mouse
			// up until the key is released or the top wall clears it.
			up_press = true;
			down_press = false;
			left_press = false;
			right_press = false;
			Constant.flag = true;
			break;
		// Down raises menu_no up to 5, sound up to 1 and total_level up to 3 together, mirroring
		// the up case.
		case -2:// down
			if (down_press) {
				angle = 180;
				poison_generate++;
				Constant.mouse_y = Constant.mouse_y + Constant.mouse_speed;

			}
			if (Constant.current_state == Constant.main_menu && menu_no == 4) {
				down_press = false;
			}
			if (menu_no == 5) {
				down_press = false;
			} else {
				menu_no++;
			}
			if (sound == 1) {
				down_press = false;
			} else {
				sound++;
			}
			if (total_level == 3) {
				down_press = false;
			} else {
				total_level++;
			}
			down_press = true;
			up_press = false;
			left_press = false;
			right_press = false;
			Constant.flag = true;
			break;
		}
	}

	/**
	 * Release only clears the flag; screen changes already happened on press or in paint().
	 */
	protected void keyReleased(int keyCode) {

		switch (keyCode) {
		case -7:
			right_soft_key = false;
			break;
		case Constant.soft_left_key:
			left_soft_key = false;
			break;

		case -3:
			left_press = false;

			break;
		case -4:
			right_press = false;

			break;

		case -1:
			up_press = false;
			break;

		case -2:
			down_press = false;
			break;

		}
	}

	/**
	 * Rotates clockwise by 90, 180 or 270 degrees, returns the source itself for 0, and throws on
	 * any other angle. A new image with alpha is built on every call, and paint calls it each
	 * frame.
	 */
	public static Image rotateImage(Image source, int degrees) throws Exception {

		if (degrees == 0) {
			return source;
		}

		if (degrees != 90 && degrees != 180 && degrees != 270)
			throw new Exception("Invalid angle");

		int x_dim = source.getWidth();
		int y_dim = source.getHeight();

		int x_dim_new;
		int y_dim_new;

		if (degrees == 90 || degrees == 270) {
			x_dim_new = y_dim;
			y_dim_new = x_dim;

		} else {
			x_dim_new = x_dim;
			y_dim_new = y_dim;
		}

		// inRGB holds one source row; outRGB has the same pixel count as the source for every
		// angle, since only the width and height swap.
		int[] inRGB = new int[x_dim];

		int[] outRGB = new int[x_dim * y_dim];

		int out_index = 0;

		for (int i = 0; i < y_dim; i++) {

			source.getRGB(inRGB, 0, x_dim, 0, i, x_dim, 1);

			for (int j = 0; j < x_dim; j++) {

				if (degrees == 90) {

					// Clockwise: source pixel (j, i) lands in column y_dim-1-i, row j of an image
					// y_dim wide. For a 2x3 source, pixel (0,0) goes to index 2, the top-right of
					// the 3x2 result.
					out_index = (y_dim - i - 1) + (j * y_dim);

				} else if (degrees == 270) {

					// Counter-clockwise: pixel (j, i) lands in column i, row x_dim-1-j. For a 2x3
					// source, (0,0) goes to index 3, the bottom-left of the 3x2 result.
					out_index = i + (y_dim * (x_dim - j - 1));

				} else {

					// 180

					out_index = (x_dim * y_dim) - ((i * x_dim) + j) - 1;
				}

				outRGB[out_index] = inRGB[j];
			}
		}

		return Image.createRGBImage(outRGB, x_dim_new, y_dim_new, true);

	}

	/**
	 * Centres the mouse box on the mouse position, swapping width and height when it faces left or
	 * right. A 20x30 image at (120,200) facing 90 gives a box at (105,190), 30 wide and 20 high.
	 */
	private void Foodcollision() {
		if (angle == 90 || angle == 270) {
			sp2.defineCollisionRectangle(Constant.mouse_x - (mouse[0].getHeight() / 2), Constant.mouse_y - (mouse[0].getWidth() / 2), mouse[0].getHeight(),
					mouse[0].getWidth());
		} else {
			sp2.defineCollisionRectangle(Constant.mouse_x - (mouse[0].getWidth() / 2), Constant.mouse_y - (mouse[0].getHeight() / 2), mouse[0].getWidth(),
					mouse[0].getHeight());
		}

		// A hit is tested only while the food is shown. Scoring happens before the food is
		// removed, and the removal and flag change share the paint lock so paint never draws an
		// index that was just removed.
		if (food_to_mouse_collision) {

			if (sp1.collidesWith(sp2, false)) {
				score = score + Constant.score_value;

				synchronized (this) {
					foods.removeElementAt(index);
					food_to_mouse_collision = false;
				}
				// Returns at once; the replacement food comes from the started FoodGenerator
				// thread, and until it arrives the cleared flag keeps the food hidden and
				// untested.
				generateFood();
			}
		}

	}

	/**
	 * Only sets poison_collision; the death animation, respawn and life count are handled by
	 * mouseProperty during paint.
	 */
	private void mouseToPoisonCollison() {
		if (angle == 90 || angle == 270) {
			sp2.defineCollisionRectangle(Constant.mouse_x - (mouse[0].getHeight() / 2), Constant.mouse_y - (mouse[0].getWidth() / 2), mouse[0].getHeight(),
					mouse[0].getWidth());
		} else {
			sp2.defineCollisionRectangle(Constant.mouse_x - (mouse[0].getWidth() / 2), Constant.mouse_y - (mouse[0].getHeight() / 2), mouse[0].getWidth(),
					mouse[0].getHeight());
		}

		if (sp3.collidesWith(sp2, false)) {

			poison_collision = true;

		}

	}

	private void generateFood() {
		new FoodGenerator(this).start();
	}

	private void generateJahar() {
		// nextInt(High - Low) + Low gives Low to High - 1; on 240x320, x falls in 72 to 159 and y
		// in 96 to 223.
		int x = random.nextInt(High - Low) + Low;
		int y = random.nextInt(high_y - low_y) + low_y;
		poison = new Poison(x, y);
		poisons.addElement(poison);
		
		// The box is taken from poisons element 0, sized by the current level's image, whatever
		// position was just added.
		sp3.defineCollisionRectangle((((Poison) poisons.elementAt(0))).getPoison_x(), ( (Poison) poisons.elementAt(0)).getPoison_y(), roti[level_number].getWidth(),
				roti[level_number].getHeight());
	}

	/**
	 * Stops movement by clearing direction flags rather than moving the mouse back, so the step
	 * that crossed a limit stays. Limits are 10% and 90% of width and 25% and 92% of height, and
	 * image height serves as the size in both axes.
	 */
	private void mouseToWallCollision() {

		for (int i = 0; i <= 2; i++) {

			// On a 240-wide screen with a 30-pixel-high image, left stops once mouse_x - 15 < 24,
			// so at mouse_x 38 or less.
			if ((Constant.mouse_x - (mouse[i].getHeight() / 2)) < 10 * getWidth() / 100) {
				left_press = false;
			}

			if ((Constant.mouse_x + (mouse[i].getHeight() / 2)) > 90 * getWidth() / 100) {
				right_press = false;

			}

			if ((Constant.mouse_y - (mouse[i].getHeight() / 2)) < 25 * getHeight() / 100) {
				up_press = false;
			}

			// The level start position at 95% of height is already past this limit, so down stays
			// blocked until the mouse has moved up.
			if ((Constant.mouse_y + (mouse[i].getHeight() / 2)) > 92 * getHeight() / 100) {
				down_press = false;
			}
		}
	}

	private void gameBodr(Graphics g) {

		g.drawImage(img[0], 0, 0, 0);
		g.drawImage(img[2], 0, 17 * getHeight() / 100, 0);
		g.drawImage(img[10], (50 * getWidth() / 100), (94 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
		g.setColor(255, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
		g.drawString("Score", 85 * getWidth() / 100, 8 * getHeight() / 100, Graphics.HCENTER | Graphics.BASELINE);

		// Icons shown equal 4 - mouse_life: three at 1, two at 2, one at 3, none once run() has
		// already switched to game over.
		if (mouse_life == 1) {
			g.drawImage(levels[0], (45 * getWidth() / 100), 10 * getHeight() / 100, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(levels[1], (55 * getWidth() / 100), 10 * getHeight() / 100, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(levels[2], (65 * getWidth() / 100), 10 * getHeight() / 100, Graphics.VCENTER | Graphics.HCENTER);
		}

		if (mouse_life == 2) {
			g.drawImage(levels[0], (45 * getWidth() / 100), 10 * getHeight() / 100, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(levels[1], (55 * getWidth() / 100), 10 * getHeight() / 100, Graphics.VCENTER | Graphics.HCENTER);
		}
		if (mouse_life == 3) {
			g.drawImage(levels[0], (45 * getWidth() / 100), 10 * getHeight() / 100, Graphics.VCENTER | Graphics.HCENTER);
		}

		g.setColor(255, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
		g.drawString(String.valueOf(score), (85 * getWidth() / 100), (15 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		

	}

	/**
	 * Runs its body only once per level entry; level 1 is the only level that resets score and
	 * tem_score here.
	 */
	private void level1() {

		if (level_1_inter) {
			score = 0;
			tem_score = 0;
			level_number = 1;
			level_1_initial_time = 0;
			level_1_initial_time = System.currentTimeMillis() / 1000;

			level_1_inter = false;

			angle = 0;
			Constant.mouse_x = 50 * getWidth() / 100;
			Constant.mouse_y = 95 * getHeight() / 100;

		}
	}

	/**
	 * Score is left as it is, so a level reached from level 1's complete screen counts toward the
	 * relative target in paint.
	 */
	private void level2() {

		if (level_2_inter) {
			level_number = 2;
			level_2_initial_time = System.currentTimeMillis() / 1000;
			mouse_life = 1;
			collision = true;
			level_2_inter = false;
			angle = 0;
			Constant.mouse_x = 50 * getWidth() / 100;
			Constant.mouse_y = 95 * getHeight() / 100;
		}

	}

	private void level3() {

		if (level_3_inter) {
			level_3_initial_time = System.currentTimeMillis() / 1000;
			level_number = 3;
			collision = true;
			level_3_inter = false;
			mouse_life = 1;
			angle = 0;
			Constant.mouse_x = 50 * getWidth() / 100;
			Constant.mouse_y = 95 * getHeight() / 100;
		}

	}

	/**
	 * The highlighted item follows menu_no, and it acts on the frame in which left_soft_key is
	 * seen held. Start launches the level chosen on the levels screen, 1 by default.
	 */
	private void menuDraw(Graphics g) {
		g.drawImage(img[7], (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
		g.setColor(255, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
		g.drawString("Main Menu", (getWidth() / 2), (10 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("Start", (getWidth() / 2), (38 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("About us", (50 * getWidth() / 100), (46 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("Sound", (50 * getWidth() / 100), (54 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("Help", (50 * getWidth() / 100), (62 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("Levels", (50 * getWidth() / 100), (70 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("Exit", (50 * getWidth() / 100), (78 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

		g.setColor(255, 255, 0);
		g.drawString("Ok", (6 * getWidth() / 100), (95 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

		if (menu_no == 0) {

			g.drawImage(menu[6], (25 * getWidth() / 100), (38 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 225, 255);
			g.drawRect((50 * getWidth() / 100) - 25, (37 * getHeight() / 100) - 10, 50, 20);
			g.setColor(255, 255, 0);
			g.drawString("Start", (getWidth() / 2), (38 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);

			if (left_soft_key) {
				if (level_start_number == 1) {
					level_1_inter = true;
					level_number = 1;
					score = 0;
					Constant.current_state = Constant.Level_1;
				}
				if (level_start_number == 2) {
					level_2_inter = true;
					level_number = 2;
					score = 0;
					tem_score = 0;
					Constant.current_state = Constant.Level_2;
				}
				if (level_start_number == 3) {
					level_3_inter = true;
					score = 0;
					tem_score2 = 0;
					level_number = 3;
					Constant.current_state = Constant.Level_3;
				}
			}
		}

		if (menu_no == 1) {
			g.drawImage(menu[6], (18 * getWidth() / 100), (46 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 225, 255);
			g.drawRect(getWidth() / 2 - 40, (45 * getHeight() / 100) - 10, 80, 20);
			g.setColor(255, 255, 0);
			g.drawString("About us", (50 * getWidth() / 100), (46 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			if (left_soft_key) {
				Constant.current_state = Constant.About_us;
			}
		}

		if (menu_no == 2) {
			g.drawImage(menu[6], (20 * getWidth() / 100), (54 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 225, 255);
			g.drawRect(getWidth() / 2 - 30, (53 * getHeight() / 100) - 10, 60, 20);
			g.setColor(255, 255, 0);
			g.drawString("Sound", (50 * getWidth() / 100), (54 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			if (left_soft_key) {
				Constant.current_state = Constant.sound_on;
			}
		}

		if (menu_no == 3) {
			g.drawImage(menu[6], (20 * getWidth() / 100), (62 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 225, 255);
			g.drawRect((getWidth() / 2) - 25, (61 * getHeight() / 100) - 10, 50, 20);
			g.setColor(255, 255, 0);
			g.drawString("Help", (50 * getWidth() / 100), (62 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			// Help is the only item that clears the soft-key flag once it acts.
			if (left_soft_key) {
				Constant.current_state = Constant.Help;
				left_soft_key = false;
			}
		}

		if (menu_no == 4) {
			g.drawImage(menu[6], (20 * getWidth() / 100), (70 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 225, 255);
			g.drawRect((getWidth() / 2) - 30, (69 * getHeight() / 100) - 10, 60, 20);
			g.setColor(255, 255, 0);
			g.drawString("Levels", (50 * getWidth() / 100), (70 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			if (left_soft_key) {
				Constant.current_state = Constant.levels;
			}
		}

		if (menu_no == 5) {

			// Clearing down_press on the last item stops run() from moving the mouse while the key
			// is held here.
			down_press = false;

			g.drawImage(menu[6], (20 * getWidth() / 100), (78 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 225, 255);
			g.drawRect((getWidth() / 2) - 25, (77 * getHeight() / 100) - 10, 50, 20);
			g.setColor(255, 255, 0);
			g.drawString("Exit", (50 * getWidth() / 100), (78 * getHeight() / 100), Graphics.HCENTER | Graphics.BASELINE);
			if (left_soft_key)

			{

				// Same exit sequence as the game-over screen in keyPressed.
				midlet.destroyApp(false);

				configHashTable = new Hashtable();

				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("viewMandatory", "true");

				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");

				/* To show ad on Exit */
				configHashTable.put("showAds", "true");

				/* Initialize the vserv manager */
				VservManager vservManagerObj = new VservManager(midlet, configHashTable);

				/* To show ad on Exit */
				vservManagerObj.showAtEnd();
				return;
			}

		}
	}

	private void mouseProperty(Graphics g) {

		// The death animation draws the dead image for 15 frames, counted on the shared count
		// field. The mouse then returns to the start position with facing 0, the poison is
		// replaced and one life is used.
		if (poison_collision) {

			count++;

			try {
				g.drawImage(rotateImage(mouse[3], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
				poison_collision = true;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (count >= 15) {
				poison_collision = false;
				angle = 0;
				Constant.mouse_x = 50 * getWidth() / 100;
				Constant.mouse_y = 95 * getHeight() / 100;
				poisons.removeElementAt(index);
				generateJahar();
				mouse_life++;
				count = 0;
			}

		}

		if (!poison_collision) {

			// While moving, even and odd values of tail alternate between mouse[0] and mouse[2] on
			// each frame; when no direction is held the resting image mouse[0] is drawn.
			if ((left_press || right_press || up_press || down_press) && tail % 2 == 0) {
				try {
					g.drawImage(rotateImage(mouse[0], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
			if ((left_press || right_press || up_press || down_press) && tail % 2 == 1) {
				try {
					g.drawImage(rotateImage(mouse[2], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
			if ((!left_press) && (!right_press) && (!up_press) && (!down_press)) {
				try {
					g.drawImage(rotateImage(mouse[0], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			} else if (tail % 2 == 2) {
				try {
					g.drawImage(rotateImage(mouse[1], angle), Constant.mouse_x, Constant.mouse_y, Graphics.VCENTER | Graphics.HCENTER);

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
			
		}

		// The border overlays are drawn after the mouse, so they cover any part of it near the
		// edges.
		g.drawImage(img[3], 1, 17 * getHeight() / 100, 0);
		g.drawImage(img[1], 0, 0, 0);
		g.drawImage(img[9], (50 * getWidth() / 100), (95 * getHeight() / 100), Graphics.VCENTER | Graphics.HCENTER);
		tail++;
		if (tail > 1000) {
			tail = 0;
		}

	}

}
