/*
 * Shows a red string that rises with a decaying speed and fades out, ending itself by pushing
 * image past the removal threshold after 80 updates.
 */
package particles;

import org.lwjgl.opengl.GL11;

import resources.Resources;

public class TextEffect extends Effect {
	
	public static String INSUFFICIENT_COINS = "Insufficient funds!";
	public static String INSUFFICIENT_SKILLORBS = "Insufficient orbs!";
	public static String NO_TELEPORT_TARGETS = "No unlocked teleport stations";
	public static String NEW_TELEPORT_STATION = "New teleport station unlocked!";
	
	public static final int TEXTEFFECT_INDEX = 47;
	
	String text; //The text to show
	int show = 0; //Frames shown so far
	
	float vely = 0.75f;
	
	public TextEffect(float locx, float locy, String text) {
		super(locx, locy);
		this.index = TEXTEFFECT_INDEX;
		this.text = text;
	}
	
	@Override
	public void paintGL(float x, float y) {
		if (this.show > 50) {
			// Alpha falls linearly after 50 frames: show 65 gives 0.5, show 80 gives 0.
			GL11.glColor4f(0.9f, 0.1f, 0.1f, 1.0f-(this.show-50)/30.0f);
		} else {
			GL11.glColor3f(0.9f, 0.1f, 0.1f);
		}
		Resources.fonts[1].drawString(this.text, this.locx, this.locy, 2);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@Override
	public void update() {
		this.show++;
		// Speed shrinks 6% per update, so the first rise is 0.705 pixels.
		this.vely *= 0.94f;
		this.locy -= this.vely;
		if (this.show > 80) this.image = 100;
	}
	
}
