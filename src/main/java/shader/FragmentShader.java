/*
 * Compiles a GLSL fragment shader from a text file into an OpenGL shader object, whose handle
 * getID exposes and free deletes. The path constructor puts a fixed resources directory in front
 * of the path. The no-argument constructor leaves the handle at zero until loadShader is called,
 * and a failed compile also leaves it at zero.
 */
package shader;

import java.io.File;
import java.util.Scanner;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class FragmentShader extends Shader {

	int fragShader;

	public FragmentShader() {}

	public FragmentShader(final String path) {
		loadShader("resources/shaders/" + path);
	}

	public void loadShader(final String path) {
		fragShader = GL20.glCreateShader(GL20.GL_FRAGMENT_SHADER);
		final File file = new File(path);
		final StringBuilder fileContents = new StringBuilder();
		final String lineSeparator = System.getProperty("line.separator");

		try {
			try (Scanner fileIn = new Scanner(file);) {
				while (fileIn.hasNextLine()) {
					// nextLine strips the line terminator, so the platform separator is added
					// back; without it, lines would run together and break preprocessor directives
					// and line comments.
					fileContents.append(fileIn.nextLine() + lineSeparator);
				}
			}
		} catch (final Exception e) {
			// On a read error the stack trace is printed and whatever was read so far is still
			// compiled.
			e.printStackTrace();
		}

		GL20.glShaderSource(fragShader, fileContents);
		GL20.glCompileShader(fragShader);

		if (GL20.glGetShaderi(fragShader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
			System.out.println("frag shader error");
			GL20.glDeleteShader(fragShader);
			fragShader = 0;
			return;
		}
	}

	@Override
	public int getID() {
		return fragShader;
	}

	@Override
	public void free() {
		GL20.glDeleteShader(fragShader);
	}
}
