/*
 * Allocates a width by height RGBA8 2D texture with no pixel data. It writes GTexture's static
 * boundTexture cache, so bind and unbind skip redundant glBindTexture calls across both texture
 * classes. create runs at most once per instance, either from the constructor or later when
 * initialize is false, and it needs a current OpenGL context.
 */
package texture;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

//DO NOT load an EmptyTexture in the constructor unless you know what you're doing.
public class GEmptyTexture {
	public int id, width, height;
	boolean isCreated = false;

	public GEmptyTexture(final int width, final int height) {
		this(width, height, true, GL11.GL_NEAREST);
	}

	public GEmptyTexture(final int width, final int height, final boolean initialize) {
		this(width, height, initialize, GL11.GL_NEAREST);
	}

	public GEmptyTexture(final int width, final int height, final boolean initialize, final int filter) {
		this.width = width;
		this.height = height;
		if (initialize)
			create(filter);
	}

	/**
	 * The isCreated guard stops a second call from generating another texture name and overwriting
	 * id.
	 */
	public void create(final int filter) {
		if (isCreated)
			return;

		id = GL11.glGenTextures();

		// This bind is recorded in GTexture.boundTexture, so the cache names this texture
		// afterwards.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GTexture.boundTexture = id;

		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		// An alignment of one lets rows of any width unpack without padding; this setting is
		// global OpenGL state and stays in effect for later uploads.
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);

		// A null buffer only reserves storage, width*height*4 bytes with undefined contents; for
		// example, 256 by 256 gives 262144 bytes.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
		isCreated = true;
	}

	public boolean isLoaded() {
		return isCreated;
	}

	public void bind() {
		// The early return relies on every bind going through boundTexture; a direct glBindTexture
		// elsewhere would leave the cache naming the wrong texture.
		if (GTexture.boundTexture == id)
			return;

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GTexture.boundTexture = id;
	}

	public void unbind() {
		if (GTexture.boundTexture == 0)
			return;

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		GTexture.boundTexture = 0;
	}
}
