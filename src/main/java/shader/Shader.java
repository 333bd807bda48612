/*
 * Common base that lets ShaderProgram attach and delete either shader stage through getID and
 * free.
 */
package shader;

public abstract class Shader {
	public abstract int getID();
	public abstract void free();
}
