/**
 * Position of one food item, given once at construction.
 */
class Food {

	int food_x;	// x-coordinates of food
	int food_y;	// y-coordinates of food

	public int getFood_x() {
		return food_x;
	}

	public int getFood_y() {
		return food_y;
	}

	public Food(int food_x, int food_y) {
		this.food_x = food_x;
		this.food_y = food_y;
	}
}
