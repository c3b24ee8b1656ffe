/**
 * Waits a moment, then places a new food item at a random position and enables food collision.
 * 
 */
final class FoodGenerator extends Thread {
	private final RetCanvas canvas;

	FoodGenerator(RetCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		try {
			Thread.sleep(Constant.sleep_time);
		} catch (InterruptedException ex) {
			// An interrupted sleep still places the food, only sooner.
			ex.printStackTrace();
		}
		// nextInt gives Low up to High exclusive, and throws if High is not above Low.
		int x = canvas.random.nextInt(canvas.High - canvas.Low) + canvas.Low;
		int y = canvas.random.nextInt(canvas.high_y - canvas.low_y) + canvas.low_y;
		canvas.food = new Food(x, y);
		canvas.foods.addElement(canvas.food);
		// Uses the first queued food, not necessarily the one just added.
		canvas.sp1.defineCollisionRectangle(((Food) canvas.foods.elementAt(0)).getFood_x(), ((Food) canvas.foods.elementAt(0)).getFood_y(),
				canvas.roti[0].getWidth() - 3, canvas.roti[0].getHeight() - 3);
		// Set last, so collision is enabled only once its rectangle exists.
		canvas.food_to_mouse_collision = true;

	}
}
