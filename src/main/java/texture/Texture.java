/*
 * Static helpers that draw textured quads with LWJGL's immediate-mode GL11 calls. Each method
 * binds a texture, emits four vertices with matching texture coordinates between glBegin and
 * glEnd, and leaves any matrix it changes as it found it. Variants differ in how texture corners
 * are mapped for flips and quarter turns, in centering, in rotating about the quad's centre, in
 * drawing texture portions and in clipping against bounds. Shared static state steers some calls:
 * yflip selects the mirrored layout in drawTextureF0, while dOver and redOver request one extra
 * additive pass in drawTextureF/FH and are cleared after it, so they must be set before every call
 * that should use them.
 */
package texture;

import static org.lwjgl.opengl.GL11.GL_QUADS;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_ENV;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_ENV_MODE;
import static org.lwjgl.opengl.GL11.glBegin;
import static org.lwjgl.opengl.GL11.glEnd;

import mainPackage.Settings;

import org.lwjgl.opengl.GL11;

public final class Texture {
	/**
	 * Texture environment mode set for the overlay passes in drawTextureF and drawTextureFH; both
	 * switch back to MODE_MOD once the overlay is drawn.
	 */
	public final static int MODE_ADD = 0x0104;
	public final static int MODE_MOD = GL11.GL_MODULATE;

	/**
	 * Read only by drawTextureF0; when true the s coordinate runs from 1 at x to 0 at xw,
	 * mirroring the image left to right.
	 */
	public static boolean yflip = false;

	static int lastMode = -1;

	/**
	 * Alpha of a white additive overlay pass; it only has an effect above 0.001 and is reset to 0
	 * after one drawTextureF or drawTextureFH call.
	 */
	public static float dOver = 0;
	/**
	 * Alpha of a red additive overlay pass, used only by drawTextureFH and reset to 0 after it
	 * draws.
	 */
	public static float redOver = 0;
	public static boolean resetBlendMode = false;

	static public void drawFBOTexture(GEmptyTexture t
			, float x, float y) {

		// Defaults to no enlargement and a vertically flipped image.
		drawFBOTexture(t, x, y, 0, 0, true);
	}

	static public void drawFBOTexture(GEmptyTexture t
			, float x, float y, boolean doFlip) {

		drawFBOTexture(t, x, y, 0, 0, doFlip);
	}

	static public void drawFBOTexture(GEmptyTexture t
			, float x, float y, float ofx, float ofy, boolean doFlip) {

		// ofx and ofy grow the quad by that amount on every side: width 100, x 10, ofx 5 gives x 5
		// and xw 115, a 110-wide quad with the whole texture stretched over it.
		x -= ofx;
		y -= ofy;
		final float xw = x + t.width + ofx * 2;
		final float yh = y + t.height + ofy * 2;

		// Binds by texture id through GTexture rather than through an instance, since the
		// framebuffer texture type is handled separately.
		GTexture.bindTexture(t.id);

		// Cancels the Settings section scale and offset so the quad is placed in unscaled
		// coordinates; the scale values must be nonzero.
		GL11.glScalef(1 / Settings.secScaleX, 1 / Settings.secScaleY, 1);
		GL11.glTranslatef(-Settings.secOX, -Settings.secOY, 0);

		GL11.glBegin(GL11.GL_QUADS);

		// With doFlip the t coordinate is 1 at y and 0 at yh, so the image is drawn upside down
		// relative to the plain layout, as framebuffer contents need.
		if (doFlip) {
			// texture coordinates inverted on the y axis
			GL11.glTexCoord2f(0, 1);	//0
			GL11.glVertex2f(x, y);
			GL11.glTexCoord2f(0, 0);	//8
			GL11.glVertex2f(x, yh);
			GL11.glTexCoord2f(1, 0);	//10
			GL11.glVertex2f(xw, yh);
			GL11.glTexCoord2f(1, 1);	//14
			GL11.glVertex2f(xw, y);
		} else {
			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2f(x, y);
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(x, yh);
			GL11.glTexCoord2f(1 , 1);
			GL11.glVertex2f(xw, yh);			
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(xw, y);
		}

		GL11.glEnd();

		// Reapplies the offset and then the scale, the reverse of the order above, so the
		// modelview matrix returns to its earlier state without a push and pop.
		GL11.glTranslatef(Settings.secOX, Settings.secOY, 0);
		GL11.glScalef(Settings.secScaleX, Settings.secScaleY, 1);
	}

	/**
	 * Draws the whole texture at its own size.
	 */
	static public void drawTexture(GTexture t, float x, float y) {
		float xw = x + t.width;
		float yh = y + t.height;

		t.bind();

		// Corners go (x,y), (x,yh), (xw,yh), (xw,y) with t 0 at y; the other methods keep this
		// vertex cycle and mostly change only the texture coordinates.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x, yh);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(xw, yh);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(xw, y);

		GL11.glEnd();
	}

	/**
	 * @param state rotation state in quarter turns:
	 * 0 - normal
	 * 1 - 90
	 * 2 - 180
	 * 3 - 270
	 */
	static public void drawTexture(GTexture t, float x, float y, int state) {

		t.bind();

		glBegin(GL_QUADS);

		// A state outside 0 to 3 matches no case, so nothing is emitted between glBegin and glEnd
		// and nothing is drawn.
		switch (state) {
			case 0:
		GL11.glTexCoord2f(0, 0);	//0
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, 1);	//1
		GL11.glVertex2f(x, y + t.height);
		GL11.glTexCoord2f(1, 1);	//2
		GL11.glVertex2f(x + t.width, y + t.height);
		GL11.glTexCoord2f(1, 0);	//3
		GL11.glVertex2f(x + t.width, y);
				break;
			case 1:
		// For quarter turns width and height swap: a 64 by 32 texture at state 1 or 3 covers 32
		// across and 64 down, with each texture corner moved one vertex along the quad.
		GL11.glTexCoord2f(1, 0);	//3
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, 0);	//0
		GL11.glVertex2f(x, y + t.width);
		GL11.glTexCoord2f(0, 1);	//1
		GL11.glVertex2f(x + t.height, y + t.width);
		GL11.glTexCoord2f(1, 1);	//2
		GL11.glVertex2f(x + t.height, y);
				break;
			case 2:
		//------//// 180deg --------
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(x, y);	
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(x, y + t.height);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x + t.width, y + t.height);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x + t.width, y);
				break;
			case 3:
		GL11.glTexCoord2f(0, 1);	
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(x, y + t.width);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(x + t.height, y + t.width);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x + t.height, y);
			break;
		}

		glEnd();
	}

	/**
	 * Draw rotated by degAngle around the texture center
	 */
	static public void drawTextureRotated(GTexture t, float x, float y, float degAngle) {
		// Uses the texture's own size as the drawn size.
		drawTextureRotated(t, x, y, t.width, t.height, degAngle);	
	}
	static public void drawTextureRotated(GTexture t, float x, float y, float w, float h, float degAngle) {		

		t.bind();

		// The translate and rotate below are undone by the matching glPopMatrix.
		GL11.glPushMatrix();

		// Rotation about the centre: translate to the centre, rotate about z, then draw a quad
		// centred on the origin; x 10 and w 20 give centre 20 and a quad from -10 to 10.
		float dx = x + w /2;
		float dy = y + h /2;
		GL11.glTranslatef(dx, dy, 0);
		GL11.glRotatef(degAngle, 0, 0, 1);

		x = -w /2;
		y = -h /2;

		final float xw = x + w;
		final float yh = y + h;

		glBegin(GL_QUADS);

		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y);

		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x, yh);

		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(xw, yh);

		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(xw, y);		

		glEnd();		

		GL11.glPopMatrix();

	}

	/**
	 * Draw in center normal state
	 */
	static public void drawTextureCenter(GTexture t, float x, float y) {
		drawTextureCenter(t, x, y, t.width, t.height);
	}

	/**
	 * 
	 * @param t
	 * @param cx Center X
	 * @param cy Center Y
	 * @param w Set The Width, Modes::Scaling is possible here
	 * @param h
	 */
	static public void drawTextureCenter(GTexture t, float cx, float cy, float w, float h) {	

		// The quad spans half the size either side of the centre: cx 50 and w 20 give 40 to 60.
		float x = cx - w /2;
		float y = cy - h /2;
		float xw = x + w;
		float yh = y + h;
	
		t.bind();

		glBegin(GL_QUADS);
		
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y); //0	
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x, yh);	//1
		
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(xw, yh);	//2
		
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(xw, y);	//3

		glEnd();		
	}

	/**
	 * 
	 * @param t
	 * @param cx
	 * @param cy
	 * @param rot rotation state in quarter turns (0 to 3)
	 */
	static public void drawTextureCenter(GTexture t, float cx, float cy, int rot) {

		float x, xw;
		float y, yh;

		// Odd turns swap the extents; width and height are halved with integer division, so a
		// 33-wide texture is offset by 16, not 16.5. A negative rot fails this test and matches no
		// case below, so nothing is drawn.
		if (rot%2 == 0) {
			x = cx - t.width /2;
			y = cy - t.height /2;
			xw = x + t.width;
			yh = y + t.height;
		} else {
			x = cx - t.height /2;
			y = cy - t.width /2;
			xw = x + t.height;
			yh = y + t.width;
		}

		t.bind();

		glBegin(GL_QUADS);

		switch (rot) {
			case 0:
		GL11.glTexCoord2f(0, 0);	//0
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, 1);	//1
		GL11.glVertex2f(x, yh);
		GL11.glTexCoord2f(1, 1);	//2
		GL11.glVertex2f(xw, yh);
		GL11.glTexCoord2f(1, 0);	//3
		GL11.glVertex2f(xw, y);
				break;
			case 1:
		GL11.glTexCoord2f(1, 0);	//3
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0, 0);	//0
		GL11.glVertex2f(x, yh);
		GL11.glTexCoord2f(0, 1);	//1
		GL11.glVertex2f(xw, yh);
		GL11.glTexCoord2f(1, 1);	//2
		GL11.glVertex2f(xw, y);
				break;
			case 2:
		//------//// 180deg --------
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(x, y);	
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(x, yh);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(xw, yh);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(xw, y);
				break;
			case 3:
		GL11.glTexCoord2f(0, 1);	
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(x, yh);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(xw, yh);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(xw, y);
			break;
		}

		glEnd();
	}

	/**
	 * Casting truncates toward zero (10.7 becomes 10, -0.5 becomes 0), so vertices land on whole
	 * coordinate units through glVertex2i.
	 */
	static public void drawTexturei(GTexture t, float tx ,float ty) {

		// putting texture to real pixels
		int x = (int)(tx);
		int y = (int)(ty);

		int xw = x + t.width;
		int yh = y + t.height;

		t.bind();

		glBegin(GL_QUADS);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2i(x, y);

		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2i(x, yh);

		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2i(xw, yh);

		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2i(xw, y);
		glEnd();

	}

	/**
	 * Same centre rotation as drawTextureRotated, with rx and ry used as the drawn width and
	 * height.
	 */
	static public void drawTexture(GTexture t, float x, float y, float angle, float rx, float ry) {	

		t.bind();

		GL11.glPushMatrix();

		x = x + rx /2;
		y = y + ry /2;

		GL11.glTranslatef(x, y, 0);
		GL11.glRotatef(angle, 0, 0, 1);

		x = -rx /2;
		y = -ry /2;

		final float xw = x + rx;
		final float yh = y + ry;

		glBegin(GL_QUADS);

		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y);

		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x, yh);

		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(xw, yh);

		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(xw, y);		

		glEnd();		

		GL11.glPopMatrix();

	}

	/**
	 * wa and ha are fractions of the texture taken from its s=0, t=0 corner, and the quad shrinks
	 * by the same fractions so nothing is stretched: width 64 and wa 0.5 give a 32-wide quad
	 * showing s 0 to 0.5.
	 */
	static public void drawTexturePortion(GTexture t, float x, float y, float wa, float ha) {	

		float xw = x + t.width * wa;
		float yh = y + t.height * ha;

		t.bind();

		glBegin(GL_QUADS);

		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

		GL11.glTexCoord2f(0, ha); ////////// 1
		GL11.glVertex2f(x, yh);

		GL11.glTexCoord2f(wa, ha); ////////// 2
		GL11.glVertex2f(xw, yh);

		GL11.glTexCoord2f(wa, 0); ////////// 3
		GL11.glVertex2f(xw, y);		

		glEnd();		
	}

	/**
	 * a and b shift the start of the sampled region; the quad size still depends only on wa and
	 * ha.
	 */
	static public void drawTexturePortion(GTexture t, float x, float y, float a, float b, float wa, float ha) {	

		float xw = x + t.width * wa;
		float yh = y + t.height * ha;

		t.bind();

		glBegin(GL_QUADS);

		GL11.glTexCoord2f(a, b); ////////// 0
		GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

		GL11.glTexCoord2f(a, b+ha); ////////// 1
		GL11.glVertex2f(x, yh);

		GL11.glTexCoord2f(a+wa, b+ha); ////////// 2
		GL11.glVertex2f(xw, yh);

		GL11.glTexCoord2f(a+wa, b); ////////// 3
		GL11.glVertex2f(xw, y);		

		glEnd();		
	}
	
	static public void drawTextureF(GTexture t, float x, float y) {
		// The plain pass is drawn first; the overlay is drawn over it at the same place.
		drawTextureF0(t, x, y);
		if (dOver > 0.001f) {
			// Additive mode with a white colour of alpha dOver brightens the second pass; colour
			// and mode are restored straight after so later draws are not affected.
			GL11.glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, MODE_ADD);
			GL11.glColor4f(1, 1, 1, dOver);
			drawTextureF0(t, x, y);
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, MODE_MOD);
			// Clearing dOver makes the overlay last for one call only.
			dOver = 0;		
		}		
	}
	
	static public void drawTextureFH(GTexture t, float x, float y) {
		drawTextureF0(t, x, y);
		if (dOver > 0.001f) {
			GL11.glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, MODE_ADD);
			GL11.glColor4f(1, 1, 1, dOver);
			drawTextureF0(t, x, y);
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, MODE_MOD);
			dOver = 0;		
		}
		// The red overlay is drawn after the white one, and each is cleared on its own, so either
		// can be requested alone.
		if (redOver > 0.001f) {			
			GL11.glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, MODE_ADD);
			GL11.glColor4f(1, 0, 0, redOver);
			drawTextureF0(t, x, y);
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, MODE_MOD);
			redOver = 0;		
		}	
	}
	
	static public void drawTextureF0(GTexture t, float x, float y) {		

		// Only this branch mirrors s; vertex positions are the same in both branches.
		if (yflip) {
			
			float xw = x + t.width;
			float yh = y + t.height;

			t.bind();
	
			glBegin(GL_QUADS);
	
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(x, y); //////////---- FIRST POINT!!
	
			GL11.glTexCoord2f(1, 1); ////////// 1
			GL11.glVertex2f(x, yh);
	
			GL11.glTexCoord2f(0, 1); ////////// 2
			GL11.glVertex2f(xw, yh);
	
			GL11.glTexCoord2f(0, 0); ////////// 3
			GL11.glVertex2f(xw, y);		
	
			glEnd();
			
		} else {
			
			float xw = x + t.width;
			float yh = y + t.height;

			t.bind();
	
			glBegin(GL_QUADS);
	
			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2f(x, y); //////////---- FIRST POINT!!
	
			GL11.glTexCoord2f(0, 1); ////////// 1
			GL11.glVertex2f(x, yh);
	
			GL11.glTexCoord2f(1, 1); ////////// 2
			GL11.glVertex2f(xw, yh);
	
			GL11.glTexCoord2f(1, 0); ////////// 3
			GL11.glVertex2f(xw, y);		
	
			glEnd();				
		}
		
	}

	static public void drawTextureXY(GTexture t, float x, float y, int state) {		
	
		// state picks one of four mirrored / rotated texture layouts
		
		switch (state) {
			case 0:
				float xw = x + t.width;
				float yh = y + t.height;
		
				t.bind();
		
				glBegin(GL_QUADS);
		
				GL11.glTexCoord2f(0, 0);
				GL11.glVertex2f(x, y); //////////---- FIRST POINT!!
		
				GL11.glTexCoord2f(0, 1);
				GL11.glVertex2f(x, yh);
		
				GL11.glTexCoord2f(1, 1);
				GL11.glVertex2f(xw, yh);
		
				GL11.glTexCoord2f(1, 0);
				GL11.glVertex2f(xw, y);		
		
				glEnd();		
				break;
			case 1:
				xw = x + t.width;
				yh = y + t.height;
		
				t.bind();
		
				glBegin(GL_QUADS);
		
				GL11.glTexCoord2f(0, 1);
				GL11.glVertex2f(x, y); //////////---- FIRST POINT!!
		
				GL11.glTexCoord2f(0, 0);
				GL11.glVertex2f(x, yh);
		
				GL11.glTexCoord2f(1, 0);
				GL11.glVertex2f(xw, yh);
		
				GL11.glTexCoord2f(1, 1);
				GL11.glVertex2f(xw, y);		
		
				glEnd();		
				break;
			case 2:
				xw = x + t.width;
				yh = y + t.height;
		
				t.bind();
		
				glBegin(GL_QUADS);
		
				GL11.glTexCoord2f(0, 0);
				// This case starts from (xw,yh) but follows the same vertex cycle as the others,
				// so the winding is unchanged.
				GL11.glVertex2f(xw, yh); //////////---- FIRST POINT!!
		
				GL11.glTexCoord2f(1, 0);
				GL11.glVertex2f(xw, y);
		
				GL11.glTexCoord2f(1, 1);
				GL11.glVertex2f(x, y);
		
				GL11.glTexCoord2f(0, 1);
				GL11.glVertex2f(x, yh);		
		
				glEnd();		
				break;
			case 3:
				xw = x + t.width;
				yh = y + t.height;
		
				t.bind();
		
				glBegin(GL_QUADS);
		
				GL11.glTexCoord2f(0, 0);
				GL11.glVertex2f(x, y); //////////---- FIRST POINT!!
		
				GL11.glTexCoord2f(1, 0);
				GL11.glVertex2f(x, yh);
		
				GL11.glTexCoord2f(1, 1);
				GL11.glVertex2f(xw, yh);
		
				GL11.glTexCoord2f(0, 1);
				GL11.glVertex2f(xw, y);		
		
				glEnd();	
				break;
		}
	}

	static public void drawTexture(GTexture t
			, float x, float y
			, float width, float height) {

		// The whole texture is stretched over the given width and height.
		float xw = x + width;
		float yh = y + height;

		t.bind();

		glBegin(GL_QUADS);

		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2f(x, yh);

		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2f(xw, yh);

		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2f(xw, y);		

		glEnd();		
	}

	/**
	 * Trim on X axis
	 * @param t
	 * @param x
	 * @param y
	 * @param t1 trim for min x (left trim)
	 * @param t2 trim for max x (right trim)
	 */
	static public void drawTextureTrimX(GTexture t
			, float x, float y, float w, float h, float t1, float t2) {

		// Only the left edge x is compared with the bounds; inside them the quad is drawn
		// untrimmed.
		if (x >= t1 && x <= t2) {
			drawTexture(t, x, y, w, h);
		} else if (x < t1) {
			// Left trim: x 0, w 100, t1 25 give tx 0.25, so the quad starts at 25, is 75 wide and
			// shows s 0.25 to 1. A quad wholly left of t1 gets a negative width, clamped to 0.
			float tx = (t1 - x)/w;
			x = t1;
			w = w -w*tx;
			if (w < 0) w = 0;
			float xw = x + w;
			float yh = y + h;

			t.bind();

			glBegin(GL_QUADS);

			GL11.glTexCoord2f(tx, 0);
			GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

			GL11.glTexCoord2f(tx, 1);
			GL11.glVertex2f(x, yh);

			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2f(xw, yh);

			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(xw, y);	

			glEnd();
		} else if (x > t2) {
			// x 110, t2 100, w 40 give tx 0.75, so the quad keeps its start, becomes 30 wide and
			// shows s 0 to 0.75.
			float tx = 1-(x - t2)/w;
			w *= tx;
			if (w < 0) w = 0;
			float xw = x + w;
			float yh = y + h;

			t.bind();

			glBegin(GL_QUADS);

			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(x, yh);

			GL11.glTexCoord2f(tx, 1);
			GL11.glVertex2f(xw, yh);

			GL11.glTexCoord2f(tx, 0);
			GL11.glVertex2f(xw, y);	

			glEnd();
		}
	}
	/**
	 * Trim for OY axis
	 * @param t
	 * @param x
	 * @param y
	 * @param t1 trim for min y (down trim)
	 * @param t2 trim for max y (upper trim)
	 */
	static public void drawTextureTrimY(GTexture t
			, float x, float y, float w, float h, float t1, float t2) {

		// Mirrors drawTextureTrimX on the y axis, comparing only the y edge with the bounds.
		if (y >= t1 && y <= t2) {
			drawTexture(t, x, y, w, h);
		} else if (y < t1) {
			// y 0, h 50, t1 10 give ty 0.2, so the quad starts at 10, is 40 high and shows t 0.2
			// to 1.
			float ty = (t1 - y)/h;
			y = t1;
			h = h -h*ty;
			if (h < 0) h = 0;
			float xw = x + w;
			float yh = y + h;

			t.bind();

			glBegin(GL_QUADS);

			GL11.glTexCoord2f(0, ty);
			GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(x, yh);

			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2f(xw, yh);

			GL11.glTexCoord2f(1, ty);
			GL11.glVertex2f(xw, y);	

			glEnd();
		} else if (y > t2) {
			// y 60, t2 50, h 40 give ty 0.75, so the quad becomes 30 high and shows t 0 to 0.75.
			float ty = 1-(y - t2)/h;
			h *= ty;
			if (h < 0) h = 0;
			float xw = x + w;
			float yh = y + h;

			t.bind();

			glBegin(GL_QUADS);

			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2f(x, y); //////////---- FIRST POINT!!

			GL11.glTexCoord2f(0, ty);
			GL11.glVertex2f(x, yh);

			GL11.glTexCoord2f(1, ty);
			GL11.glVertex2f(xw, yh);

			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(xw, y);	

			glEnd();
		}
	}
}
