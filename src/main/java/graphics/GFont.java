package graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.ByteBuffer;

import mainPackage.Settings;

import org.lwjgl.opengl.GL11;

import resources.ResourceLoader;

import texture.GTexture;

/**
 * Text from resources/graphics/fonts/right.ttf at a size in window pixels. Positions are game
 * units and y is the top of the first line; one glyph pixel covers one window pixel, so a string
 * is getWidth / Settings.scaleX units wide. Without the font file nothing is drawn and widths are
 * 0.
 */
public class GFont {
	private static final int ATLAS_WIDTH = 1024;

	/**
	 * Glyphs 0 to 255; a char beyond that, or one the font cannot show, is skipped.
	 */
	private final int[] advance = new int[256];
	private final int[] cellX = new int[256];
	private final int[] cellY = new int[256];
	private GTexture texture;
	private int pad, ascent, cellHeight, lineHeight;

	public GFont(final int size) {
		final Font base = ResourceLoader.loadFont("right.ttf");
		if (base == null)
			return;

		final Font font = base.deriveFont((float) size);
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		final FontMetrics fm = g.getFontMetrics(font);
		g.dispose();

		// The cells leave room around each glyph for parts drawn outside its advance.
		pad = size / 4 + 1;
		ascent = fm.getAscent();
		lineHeight = fm.getHeight();
		cellHeight = fm.getAscent() + fm.getDescent() + pad * 2;

		int x = 0, y = 0, width = 1;
		for (char c = 0; c < advance.length; c++) {
			if (!font.canDisplay(c) || Character.isISOControl(c))
				continue;
			advance[c] = fm.charWidth(c);
			final int w = advance[c] + pad * 2;
			if (x + w > ATLAS_WIDTH) {
				x = 0;
				y += cellHeight;
			}
			cellX[c] = x;
			cellY[c] = y;
			x += w;
			width = Math.max(width, x);
		}
		final int height = y + cellHeight;

		final BufferedImage atlas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		g = atlas.createGraphics();
		g.setFont(font);
		g.setColor(Color.WHITE);
		for (char c = 0; c < advance.length; c++) {
			if (advance[c] > 0)
				g.drawString(String.valueOf(c), cellX[c] + pad, cellY[c] + pad + ascent);
		}
		g.dispose();

		// Handed to GTexture in the stream layout it reads: int width, int height, then RGBA
		// bytes. The colour stays white so glColor tints the text.
		final int[] argb = atlas.getRGB(0, 0, width, height, null, 0, width);
		final ByteBuffer data = ByteBuffer.allocate(8 + argb.length * 4);
		data.putInt(width).putInt(height);
		for (final int p : argb)
			data.put((byte) 255).put((byte) 255).put((byte) 255).put((byte) (p >>> 24));
		texture = new GTexture(new DataInputStream(new ByteArrayInputStream(data.array())));
	}

	/**
	 * Width in window pixels of the widest line.
	 */
	public int getWidth(final String s) {
		int widest = 0, w = 0;
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			if (c == '\n') {
				w = 0;
			} else if (c < advance.length) {
				w += advance[c];
				widest = Math.max(widest, w);
			}
		}
		return widest;
	}

	public float drawString(final String s, final float x, final float y) {
		return drawString(s, x, y, 0, s.length(), 1, 1, 0);
	}

	public float drawString(final String s, final float x, final float y, final int align) {
		return drawString(s, x, y, 0, s.length(), 1, 1, align);
	}

	public float drawString(final String s, final float x, final float y, final float sx, final float sy) {
		return drawString(s, x, y, 0, s.length(), sx, sy, 0);
	}

	public float drawString(final String s, final float x, final float y, final float sx, final float sy, final int align) {
		return drawString(s, x, y, 0, s.length(), sx, sy, align);
	}

	/**
	 * Draws the characters from start up to, not including, end (cut at the string's length).
	 * Each line is aligned on x: 0 left, 1 right, 2 centred. sx and sy scale the text about x, y.
	 * @return width in game units of the widest line drawn
	 */
	public float drawString(final String s, final float x, final float y, final int start, final int end, final float sx, final float sy, final int align) {
		if (texture == null)
			return 0;

		final String text = s.substring(start, Math.min(end, s.length()));
		final float kx = sx / Settings.scaleX;
		final float ky = sy / Settings.scaleY;
		final float tw = texture.width, th = texture.height;
		float widest = 0;

		texture.bind();
		GL11.glBegin(GL11.GL_QUADS);

		int line = 0;
		for (final String part : text.split("\n", -1)) {
			final float w = getWidth(part) * kx;
			widest = Math.max(widest, w);

			float px = x - (align == 1 ? w : align == 2 ? w / 2 : 0);
			final float py = y + line * lineHeight * ky - pad * ky;
			for (int i = 0; i < part.length(); i++) {
				final char c = part.charAt(i);
				if (c >= advance.length || advance[c] == 0)
					continue;

				final float u = cellX[c] / tw, v = cellY[c] / th;
				final float uw = u + (advance[c] + pad * 2) / tw, vh = v + cellHeight / th;
				final float qx = px - pad * kx;
				final float qxw = qx + (advance[c] + pad * 2) * kx, qyh = py + cellHeight * ky;

				GL11.glTexCoord2f(u, v);
				GL11.glVertex2f(qx, py);
				GL11.glTexCoord2f(u, vh);
				GL11.glVertex2f(qx, qyh);
				GL11.glTexCoord2f(uw, vh);
				GL11.glVertex2f(qxw, qyh);
				GL11.glTexCoord2f(uw, v);
				GL11.glVertex2f(qxw, py);

				px += advance[c] * kx;
			}
			line++;
		}

		GL11.glEnd();
		return widest;
	}
}
