/*
 * Loads RGBA8 2D textures from a stream that holds two big-endian ints, width then height,
 * followed by width*height*4 raw bytes. When the source is a file path, the stream is
 * gzip-decompressed. The static boundTexture field caches the last handle bound, so bind, unbind
 * and bindTexture skip redundant driver calls; GEmptyTexture writes the same field. Each
 * constructor that takes a source generates a texture, binds it, sets clamping and filtering
 * through init, then uploads the pixels through load.
 */
package texture;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;

import misc.BufferCleaner;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GTexture {
	public static final int READ_BUFFER_SIZE = 2048;
	/**
	 * One scratch array shared by every instance; load copies each chunk through it into the
	 * direct buffer.
	 */
	private final static byte[] bytes = new byte[READ_BUFFER_SIZE];

	public static int boundTexture = 0;

	public static void bindTexture(final int handle) {
		GTexture.bindTexture(GL11.GL_TEXTURE_2D, handle);
	}

	/**
	 * The type is passed on to OpenGL, but the cache stores only the handle, so it does not record
	 * which target the handle was bound to.
	 */
	public static void bindTexture(final int type, final int handle) {
		if (boundTexture == handle)
			return;

		GL11.glBindTexture(type, handle);
		boundTexture = handle;
	}

	public static int getBoundTexture() {
		return boundTexture;
	}

	public int id = 0;
	public int width = 0;
	public int height = 0;

	public GTexture() {}

	public GTexture(final String path) {
		this(path, GL11.GL_NEAREST);
	}

	public GTexture(final String path, final int filter) {

		id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		boundTexture = id;

		init(filter);

		// A null path leaves an empty texture with width and height zero; an open or read error is
		// printed and the texture keeps whatever load reached.
		if (path != null) {
			try (DataInputStream is = new DataInputStream(new GZIPInputStream(new FileInputStream(path), READ_BUFFER_SIZE));) {
				load(is);
			} catch (final Exception exc) {
				exc.printStackTrace();
			}
		}
	}

	public GTexture(final DataInputStream is) {
		this(is, GL11.GL_NEAREST);
	}

	public GTexture(final DataInputStream is, final int filter) {
		id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		boundTexture = id;

		init(filter);
		load(is);
	}

	private void init(final int filter) {
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
	}

	private void load(final DataInputStream is) {
		try {
			width = is.readInt();
			height = is.readInt();

			// Four bytes per pixel; for example, a 64 by 32 image needs 8192 bytes, which are read
			// as four full 2048-byte chunks.
			final ByteBuffer mbuffer = BufferUtils.createByteBuffer(width * height * 4);

			// fill the buffer in chunks of at most READ_BUFFER_SIZE bytes
			int ttread = mbuffer.capacity();

			// A read may return fewer bytes than requested, so each pass subtracts the count that
			// arrived and the loop continues until ttread reaches zero.
			while (ttread > 0) {
				if (ttread > READ_BUFFER_SIZE) {
					final int read = is.read(bytes, 0, READ_BUFFER_SIZE);
					ttread -= read;
					mbuffer.put(bytes, 0, read);
				} else {
					final int read = is.read(bytes, 0, ttread);
					ttread -= read;
					mbuffer.put(bytes, 0, read);
				}
			}

			// flip sets the limit to the bytes written and the position to zero, so glTexImage2D
			// reads from the start.
			mbuffer.flip();

			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, mbuffer);
			// The buffer is handed to BufferCleaner.clean only after glTexImage2D returns, and by
			// then OpenGL has copied the pixels.
			BufferCleaner.clean(mbuffer);
		} catch (final Exception e) {
			try {
				// The stream is closed only on failure; on success it stays open for the caller.
				is.close();
			} catch (final Exception e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	public void bind() {
		if (boundTexture == id)
			return;

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		boundTexture = id;
	}

	public void unbind() {
		if (boundTexture == 0)
			return;

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		boundTexture = 0;
	}

	public int getId() {
		return id;
	}

	public void free() {
		// Unbinding first resets boundTexture to zero, so the cache does not keep naming the
		// deleted handle; unbind does this whenever any texture is bound, even a different one.
		unbind();
		GL11.glDeleteTextures(id);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
