package misc;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Frees the memory of a direct buffer at once instead of waiting for the garbage collector.
 */
public final class BufferCleaner {

	private static Object unsafe;

	/** The buffer must not be used afterwards. A heap buffer is left alone. */
	public static void clean(ByteBuffer buffer) {
		if (buffer == null || !buffer.isDirect()) return;
		try {
			if (unsafe == null) {
				Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
				f.setAccessible(true);
				unsafe = f.get(null);
			}
			unsafe.getClass().getMethod("invokeCleaner", ByteBuffer.class).invoke(unsafe, buffer);
		} catch (Exception e) {
			// Without access to the cleaner the buffer is freed by the garbage collector.
		}
	}
}
