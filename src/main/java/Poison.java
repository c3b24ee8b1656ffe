/**
 * Holds the x and y coordinates of one poison item, set by the constructor and read or changed
 * afterwards through the getters and setters.
 */
class Poison {
       
       int poison_x;	// x-coordinates of poison
       int poison_y;	//	y-coordinates of poison 

	   public int getPoison_x() {
			return poison_x;
		}

		public void setPoison_x(int poison_x) {
			this.poison_x = poison_x;
		}

		public int getPoison_y() {
			return poison_y;
		}

		public void setPoison_y(int poison_y) {
			this.poison_y = poison_y;
		}

		public Poison(int poison_x, int poison_y) {
	        this.poison_x = poison_x;
	        this.poison_y = poison_y;
	    }
	}
