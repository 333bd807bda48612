/*
 * Draws untextured 2D shapes in OpenGL immediate mode. setColor turns texturing off and sets the
 * current color, and the fill, line and rectangle calls use that color. clearColor restores white
 * and turns texturing back on, so shape drawing is bracketed by setColor and clearColor before
 * textures are drawn again.
 */
package misc;

import org.lwjgl.opengl.GL11;

public final class Renderer {
	
	public static void fillRect(float x, float y, float width, float height) {
		float xw = x + width;
		float yh = y + height;
		
		GL11.glBegin(GL11.GL_QUADS);
	    
	    GL11.glVertex2f(x, y);
	    GL11.glVertex2f(x, yh);
	    GL11.glVertex2f(xw, yh);
	    GL11.glVertex2f(xw, y);
	    
	    GL11.glEnd();
	}
	
	public static void fillRectBoundY(float x, float y, float width, float height, float boundY1, float boundY2) {
		float xw = x + width;
		float yh = y + height;
		
		// Both horizontal edges are clamped into [boundY1, boundY2]. For example, y -5, height 20
		// and bounds 0..10 give y 0 and yh 10. A rect wholly outside collapses to zero height.
		y = GMath.min(GMath.max(y, boundY1), boundY2);
		yh = GMath.min(GMath.max(yh, boundY1), boundY2);
		
		GL11.glBegin(GL11.GL_QUADS);
	    
	    GL11.glVertex2f(x, y);
	    GL11.glVertex2f(x, yh);
	    GL11.glVertex2f(xw, yh);
	    GL11.glVertex2f(xw, y);
	    
	    GL11.glEnd();
	}
	
	public static void drawRect(float x, float y, float width, float height) {
		float xw = x + width;
		float yh = y + height;
		
		GL11.glBegin(GL11.GL_LINE_LOOP);
	    
	    GL11.glVertex2f(x, y);
	    GL11.glVertex2f(x, yh);
	    GL11.glVertex2f(xw, yh);
	    GL11.glVertex2f(xw, y);
	    GL11.glVertex2f(x, y);
	    
	    GL11.glEnd();
	}
	
	/**
	 * Draws a thick line as a quad offset by b left and right, so its horizontal width is 2b, with
	 * 0.1 of vertical padding at each end.
	 */
	public static void drawLine(float x1, float y1, float x2, float y2, float b) {
		GL11.glBegin(GL11.GL_QUADS);
	    
	    GL11.glVertex2f(x1 - b, y1 - 0.1f);
	    GL11.glVertex2f(x2 - b, y2 + 0.1f);
	    GL11.glVertex2f(x2 + b, y2 + 0.1f);
	    GL11.glVertex2f(x1 + b, y1 - 0.1f);
	    
	    GL11.glEnd();
	}
	
	public static void setColor(float red, float green, float blue) {
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f(red, green, blue);
	}
	
	public static void setColor(float red, float green, float blue, float alpha) {
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(red, green, blue, alpha);
	}
	
	public static void clearColor() {
		GL11.glColor4f(1, 1, 1, 1);
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
	
}
