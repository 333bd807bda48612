/*
 * Wraps an EXT framebuffer object whose colour output goes to a texture, so drawing can be sent
 * off screen. create() allocates the GL handle once. attach() binds the framebuffer to check that
 * it is complete. begin() and end() push and pop a shared stack so that a nested render target
 * restores the outer one. All binding goes through the static boundFBO cache, which skips repeated
 * glBindFramebufferEXT calls.
 */
package graphics;

import misc.GArrayList;

import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

import texture.GEmptyTexture;

public class FrameBufferObject {

	/**
	 * Handle the cache believes is bound; 0 means the default window framebuffer.
	 */
	public static int boundFBO = 0;

	private int id = 0;
	private GEmptyTexture texture;
	private boolean isCreated = false, isComplete = false;

	/**
	 * Stack of FBOs between begin() and end(); the last entry is the one being drawn into.
	 */
	private static GArrayList<FrameBufferObject> nestedFBO = new GArrayList<FrameBufferObject>();

	public static boolean inFBO() {
		if (nestedFBO.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Binding by raw handle updates the same cache as bind(), so both paths see the same state.
	 */
	public static void bindFBO(int handle) {
		if (boundFBO == handle) {
			return;
		}
		EXTFramebufferObject.glBindFramebufferEXT(
				EXTFramebufferObject.GL_FRAMEBUFFER_EXT, handle);
		boundFBO = handle;
	}

	public static int getBoundFBO() {
		return boundFBO;
	}

	public GEmptyTexture getTexture() {
		return texture;
	}

	public int getWidth() {
		return texture.width;
	}

	public int getHeight() {
		return texture.height;
	}

	public FrameBufferObject() {
		this(null, true);
	}

	public FrameBufferObject(GEmptyTexture t) {
		this(t, true);
	}

	/**
	 * With initialize false no handle is made here, but a non-null t still makes one through
	 * attach().
	 */
	public FrameBufferObject(GEmptyTexture t, boolean initialize) {
		if (initialize) {
			create();
		}
		if (t != null) {
			attach(t);
		}
	}

	public void create() {
		if (isCreated) {
			return;
		}
		id = EXTFramebufferObject.glGenFramebuffersEXT();
		isCreated = true;
	}

	public void attach(GEmptyTexture t) {
		create();

		// Reset before the status check so an earlier texture's result is never reported; any
		// status other than complete throws a RuntimeException naming it.
		isComplete = false;
		texture = t;

		bind();
		EXTFramebufferObject.glFramebufferTexture2DEXT(
				EXTFramebufferObject.GL_FRAMEBUFFER_EXT,
				EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT,
				GL11.GL_TEXTURE_2D, t.id, 0);
		int framebuffer = EXTFramebufferObject
				.glCheckFramebufferStatusEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT);
		switch (framebuffer) {
		case EXTFramebufferObject.GL_FRAMEBUFFER_COMPLETE_EXT:
			if (EXTFramebufferObject
					.glCheckFramebufferStatusEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT) == EXTFramebufferObject.GL_FRAMEBUFFER_COMPLETE_EXT) {
				isComplete = true;
			}
			unbind();
			break;
		case EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER_EXT:
			throw new RuntimeException("FrameBuffer: " + id
					+ ", has caused a GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER_EXT exception");
		case EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER_EXT:
			throw new RuntimeException("FrameBuffer: " + id
					+ ", has caused a GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER_EXT exception");
		case EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_FORMATS_EXT:
			throw new RuntimeException("FrameBuffer: " + id
					+ ", has caused a GL_FRAMEBUFFER_INCOMPLETE_FORMATS_EXT exception");
		case EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS_EXT:
			throw new RuntimeException("FrameBuffer: " + id
					+ ", has caused a GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS_EXT exception");
		case EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT_EXT:
			throw new RuntimeException("FrameBuffer: " + id
					+ ", has caused a GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT_EXT exception");
		case EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT_EXT:
			throw new RuntimeException("FrameBuffer: "
					+ id
					+ ", has caused a GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT_EXT exception");
		default:
			throw new RuntimeException(
					"Unexpected reply from glCheckFramebufferStatusEXT: "
							+ framebuffer);
		}
	}

	public static boolean isFBOSupported() {
		return GL.getCapabilities().GL_EXT_framebuffer_object;
	}

	/**
	 * Example: A.begin() then B.begin() unbinds A, binds B and leaves the stack as [A, B]; B.end()
	 * pops B and rebinds A.
	 */
	public void begin() {
		// If another FBO is bound, unbind it, then bind this one...
		// keep track of this one in a list
		if (nestedFBO.size() > 0) {
			FrameBufferObject lastFBO = nestedFBO.get(nestedFBO.size() - 1);
			lastFBO.unbind();
		}
		nestedFBO.add(this);
		this.bind();
	}

	public void end() {
		// Unbind this one, then rebind the one should be bound (if any)
		this.unbind();
		// Guards against end() without a matching begin(), which then only unbinds.
		if (nestedFBO.size() > 0) {
			nestedFBO.remove(nestedFBO.size() - 1);
		}
		if (nestedFBO.size() > 0) {
			FrameBufferObject lastFBO = nestedFBO.get(nestedFBO.size() - 1);
			lastFBO.bind();
		}
	}

	public int getID() {
		return id;
	}

	public void bind() {
		if (boundFBO == id) {
			return;
		}
		EXTFramebufferObject.glBindFramebufferEXT(
				EXTFramebufferObject.GL_FRAMEBUFFER_EXT, id);
		boundFBO = id;
	}

	public void unbind() {
		// Compares only the cache with 0, so this restores the default framebuffer whichever FBO
		// is bound.
		if (boundFBO == 0) {
			return;
		}
		EXTFramebufferObject.glBindFramebufferEXT(
				EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
		boundFBO = 0;
	}

	public void free() {
		unbind();

		// Clearing the flags lets a later create() make a new handle; the attached texture is not
		// deleted.
		isCreated = false;
		isComplete = false;

		EXTFramebufferObject.glDeleteFramebuffersEXT(id);
	}

	public boolean isCreated() {
		return isCreated;
	}

	public boolean isComplete() {
		return isComplete;
	}

}
