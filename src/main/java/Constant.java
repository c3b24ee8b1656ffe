/**
 * The Constant class holds the constants and shared values used in the application.
 * 
 */
public class Constant {

	/**
	 * Mutable start position of the mouse, changed at run time.
	 */
	public static int mouse_x = 120; 	// mouse x position
	public static int mouse_y = 280; 	// mouse y position.

	/**
	 * Starts at logo_state (1). Every state code below must stay distinct, since this one field
	 * selects a single screen.
	 */
	public static int current_state = 1;//default state value
	
	public static final int logo_state = 1; 	// logo state
	public static final int front_page = 2;    // front page state

	public static final int main_menu = 3;    // main menu state
	public static final int Level_1 = 4;    	// level_1 page state.
	public static final int Level_2 = 5;       // level_2 page state.
	public static final int Level_3 = 6;     // level_3 page state.
	public static final int gameOver = 7;     // game over state
	/**
	 * Completion codes are 8, 11 and 12, not consecutive, so never derive one from a level code by
	 * adding an offset.
	 */
	public static final int level_1_complet = 8;
	public static final int level2complet = 11;
	public static final int level3complet = 12;
	public static final int Help = 9;     // help page
	public static final int About_us = 10;  //about us page state
	
	public static final int sound_on = 13;  //sound on/off state
	public static final int levels = 14;   // levels state.
	
	public static int food_no = 1; 			// food number
	public static int poison_count = 1;    	// total no of poison

	public static final int sleep_time = 900;    	// sleep time of thread.
	public static final int score_value = 10;       // score count value.
	public static final int mouse_speed = 3;        // speed of mouse

	public static final int soft_left_key = -6;
	public static boolean flag = false;	
	
}
