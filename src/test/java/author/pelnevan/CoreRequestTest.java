/*
 * Calls the request templates directly, without screens, and records through Recorder what each
 * DataCallback hook was given, waiting until end is called. The cases are a home payload that is
 * delivered, a non-zero status that is toasted instead of delivered, an unreachable host that
 * reaches error, and ModelStore values kept across instances.
 */
package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.AccountObj;
import author.pelnevan.model.entity.Home;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.AccountTemplete;
import author.pelnevan.model.runnable.templete.HomeTemplete;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The data and HTTP core: templates through RequestExecutor against the server stand-in, the
 * error path of RequestCallbackHandler, and the key/value store.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRequestTest
{
	Context app;

	@Before
	public void setUp()
	{
		TestSupport.server();
		app = RuntimeEnvironment.getApplication();
	}

	/** Records what a DataCallback was told. */
	static class Recorder<T> extends DataCallback<T>
	{
		/**
		 * Set by getData; the flags are set by error and end and polled by the tests.
		 */
		T data;
		boolean errored, ended;

		@Override
		public void error()
		{
			errored = true;
		}

		@Override
		public void getData(T t)
		{
			data = t;
		}

		@Override
		protected void end()
		{
			ended = true;
		}
	}

	@Test
	public void homeTempleteDeliversTheSeededHome()
	{
		Recorder<Home> callback = new Recorder<>();
		new HomeTemplete().getTemplete(app, callback).execute();
		// end is called in each of these cases, so it marks that the request is done whether it
		// succeeded or failed.
		TestSupport.idleUntil(() -> callback.ended, 10000);

		assertFalse(callback.errored);
		assertEquals("0", callback.data.getStatus());
		assertEquals("P1001", callback.data.getCompetitiveProducts().getList().get(0).getSerial());
		assertFalse(callback.data.getBannerList().isEmpty());
	}

	@Test
	public void nonZeroStatusIsToastedAndNotDelivered()
	{
		Recorder<AccountObj> callback = new Recorder<>();
		// A user key the server refuses: a non-zero status is toasted, and neither getData nor
		// error is called.
		new AccountTemplete().getTemplete(app, "no-such-key", callback).execute();
		TestSupport.idleUntil(() -> callback.ended, 10000);

		assertNull(callback.data);
		assertFalse(callback.errored);
		assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerTakesTheErrorPath()
	{
		String host = System.getProperty("shark.host");
		// Loopback port 1 has nothing listening, so the connection fails; the earlier host is put
		// back in finally.
		System.setProperty("shark.host", "http://127.0.0.1:1");
		try
		{
			Recorder<Home> callback = new Recorder<>();
			new HomeTemplete().getTemplete(app, callback).execute();
			TestSupport.idleUntil(() -> callback.ended, 10000);
			assertTrue(callback.errored);
			assertNull(callback.data);
		} finally
		{
			System.setProperty("shark.host", host);
		}
	}

	@Test
	public void modelStoreKeepsValuesAcrossInstances()
	{
		// The second save overwrites the first, a new instance reads 43, a missing key gives its
		// default, and after deleteData the default -1 is returned.
		new ModelStore(app).saveData("answer", 42);
		new ModelStore(app).saveData("answer", 43);
		ModelStore again = new ModelStore(app);
		assertEquals(43, again.getInt("answer", 0));
		assertEquals("none", again.getString("missing", "none"));
		again.deleteData("answer");
		assertEquals(-1, again.getInt("answer", -1));
	}
}
