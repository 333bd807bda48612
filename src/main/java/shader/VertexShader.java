/*
 * Compiles a GLSL vertex shader from a text file in the same way as the fragment loader. The path
 * constructor puts the resources shaders directory in front of the path. A read failure prints a
 * stack trace and compiles whatever was read. A failed compile deletes the object and sets the
 * handle to zero, here without printing a message.
 */
package shader;

import java.io.File;
import java.util.Scanner;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class VertexShader extends Shader {

	int vertShader;

	public VertexShader() {}

	public VertexShader(final String path) {
		loadShader("resources/shaders/" + path);
	}

	public void loadShader(final String path) {
		vertShader = GL20.glCreateShader(GL20.GL_VERTEX_SHADER);
		final File file = new File(path);

		final StringBuilder fileContents = new StringBuilder();
		final String lineSeparator = System.getProperty("line.separator");

		try {
			try (Scanner fileIn = new Scanner(file);) {
				while (fileIn.hasNextLine()) {
					fileContents.append(fileIn.nextLine() + lineSeparator);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		GL20.glShaderSource(vertShader, fileContents);
		GL20.glCompileShader(vertShader);

		if (GL20.glGetShaderi(vertShader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
			GL20.glDeleteShader(vertShader);
			// Zero is never a valid shader name, so callers can test getID for zero to detect a
			// failed compile.
			vertShader = 0;
			return;
		}
	}

	@Override
	public int getID() {
		return vertShader;
	}

	@Override
	public void free() {
		GL20.glDeleteShader(vertShader);
	}
}
