/*
 * Links one vertex shader and one fragment shader into an OpenGL program and keeps both, so free
 * can delete them with the program. createProgram must run before bind, getHandle or free; the
 * no-argument constructor defers it. bind makes the program current, and unbind clears the current
 * program by using zero.
 */
package shader;

import org.lwjgl.opengl.GL20;

public class ShaderProgram {
	private VertexShader vertexShader;
	private FragmentShader fragmentShader;
	private int shaderProgram;

	public ShaderProgram() {}

	public ShaderProgram(final String vs, final String fs) {
		this(new VertexShader(vs), new FragmentShader(fs));
	}

	public ShaderProgram(final VertexShader vs, final FragmentShader fs) {
		createProgram(vs, fs);
	}

	public void createProgram(final VertexShader vs, final FragmentShader fs) {
		vertexShader = vs;
		fragmentShader = fs;
		shaderProgram = GL20.glCreateProgram();
		GL20.glAttachShader(shaderProgram, vertexShader.getID());
		GL20.glAttachShader(shaderProgram, fragmentShader.getID());
		GL20.glLinkProgram(shaderProgram);
		GL20.glValidateProgram(shaderProgram);
	}

	public FragmentShader getFragmentShader() {
		return fragmentShader;
	}

	public VertexShader getVertexShader() {
		return vertexShader;
	}

	public void bind() {
		GL20.glUseProgram(shaderProgram);
	}

	public void unbind() {
		GL20.glUseProgram(0);
	}

	public int getHandle() {
		return shaderProgram;
	}

	/**
	 * The shaders are deleted first; OpenGL keeps a shader that is still attached alive until its
	 * program is deleted as well.
	 */
	public void free() {
		vertexShader.free();
		fragmentShader.free();
		GL20.glDeleteProgram(shaderProgram);
	}
}
