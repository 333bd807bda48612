/*
 * Shared sizes and tuning values: the byte widths of int and boolean, and a tile size of 8 with
 * its half (4) and reciprocal (0.125).
 */
package misc;

public final class Constants {
	
	public static final int intSize = 4;
	public static final int booleanSize = 1;
	
	public static final int tileSize = 8;
	public static final int halfTileSize = tileSize / 2;
	public static final float invTileSize = 1.0f / tileSize;
	
	public static final float CRITICAL_ENEMY_HIT_SHAKE =  0.4f;
	public static final float CRITICAL_ENEMY_ON_GROUND =  1.75f;
	
}
