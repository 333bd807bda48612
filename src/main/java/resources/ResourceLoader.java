/*
 * Supplies the rest of the program with textures, fonts and binary streams read from the resources
 * folders and the workspace directory. Texture loading needs a fixed order of calls: startTexData
 * opens one shared compressed archive, then loadImage, loadImageFont or loadImages each build a
 * GTexture from that shared stream, and endTexData closes it. The stream factories print the error
 * and return null on failure instead of throwing. The one exception is newGzipInputStream, which
 * throws, and which Data's save and global readers call directly.
 */
package resources;

import java.awt.Font;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import texture.GTexture;

public final class ResourceLoader {
	private static DataOutputStream os;
	/**
	 * Stays null until startTexData succeeds, so any texture load or endTexData called before that
	 * works on a null stream.
	 */
	private static DataInputStream is;
	
	public static final boolean write = false;
	
	public static GTexture loadImageSingle(final String name) {
		return new GTexture("resources/graphics/"+name);
	}
	public static GTexture loadImage(final String name) {
		return new GTexture(is);
	}
	public static GTexture loadImageFont(final String name) {
		return new GTexture(is);
	}
	
	public static void startTexData() {
		try {
			is = newGzipInputStream(new File("resources/graphics/texdata0.tmp"), 8192);
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	/**
	 * Opens a gzip-compressed file. When the file is empty or not in that format, it is closed
	 * again before the exception is thrown. 512 is GZIPInputStream's own buffer size.
	 */
	static DataInputStream newGzipInputStream(final File file, final int bufferSize) throws IOException {
		final FileInputStream in = new FileInputStream(file);
		try {
			return new DataInputStream(new GZIPInputStream(in, bufferSize));
		} catch(IOException exc) {
			in.close();
			throw exc;
		}
	}
	public static void endTexData() {
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static GTexture[] loadImages(final String name, final int start, final int end) {
		// The range is inclusive at both ends: start 3 and end 5 give 5-3+1 = 3 slots, one for
		// each of name3.tmp, name4.tmp and name5.tmp.
		final GTexture[] ret = new GTexture[end-start+1];
		for(int i = 0; i < ret.length; i++) ret[i] = loadImage(name+(start+i)+".tmp");
		return ret;
	}
	public static DataOutputStream newBinaryOutputStream(final String name) {
		try {
			return new DataOutputStream(new FileOutputStream("resources/files/"+name));
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Reached only when opening the file failed, so callers must check the result for null.
		return null;
	}
	public static DataOutputStream newCompressedBinaryOutputStream(final String name) {
		try {
			return new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/"+name)));
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static DataInputStream newBinaryInputStream(final String name) {
		try {
			return new DataInputStream(new FileInputStream("resources/files/"+name));
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static DataInputStream newCompressedBinaryInputStream(final String name) {
		try {
			// Uses the same gzip opener as the save files, but turns its exception into a null
			// result.
			return newGzipInputStream(new File("resources/files/"+name), 512);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static DataOutputStream newWorkspaceBinaryOutputStream(final String name) {
		try {
			return new DataOutputStream(new FileOutputStream(new File(Resources.workspace, name)));
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static File newWorkspaceFile(final String name) {
		return new File(Resources.workspace, name);
	}
	public static DataInputStream newWorkspaceBinaryInputStream(final String name) {
		try {
			return new DataInputStream(new FileInputStream(new File(Resources.workspace, name)));
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Font loadFont(final String name) {
		// Try-with-resources closes the font file whether createFont succeeds or throws; any
		// failure ends in a null return.
		try (FileInputStream in = new FileInputStream(new File("resources/graphics/fonts/"+name))) {
			return Font.createFont(Font.TRUETYPE_FONT, in);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
