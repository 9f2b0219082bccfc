package author.pelnevan;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import author.pelnevan.standin.StandInServer;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in once, points the app's host setting at it, and runs the main looper
 * until a condition holds (xUtils delivers its callbacks there).
 */
public final class TestSupport
{
	private static StandInServer server;

	private TestSupport()
	{
	}

	public static synchronized StandInServer server()
	{
		if (server == null)
		{
			// Loads the native graphics and their buffer classes (copyPixelsToBuffer) on this main
			// thread; a worker thread that needs them first can abort the JVM ("Class not found:
			// java/nio/FloatBuffer").
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
			server = StandInServer.start(0);
		}
		// A test class with other Robolectric settings runs in its own sandbox, with its own stand-in.
		System.setProperty("shark.host", server.getBaseUrl());
		return server;
	}

	public static void idleUntil(BooleanSupplier condition, long timeoutMs)
	{
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out after " + timeoutMs + " ms");
			// The main looper's clock moves on with the wall clock, so delayed posts come due too.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try
			{
				Thread.sleep(10);
			} catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
