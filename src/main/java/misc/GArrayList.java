package misc;

import java.util.ArrayList;

/**
 * The game's list of characters, tiles and notifications. Removal keeps the order of the rest.
 */
public class GArrayList<T> extends ArrayList<T> {

	public GArrayList() {
		super();
	}

	public GArrayList(int capacity) {
		super(capacity);
	}
}
