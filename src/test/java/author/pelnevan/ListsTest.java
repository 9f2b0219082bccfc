/*
 * Checks that each pull-to-refresh list screen fills with rows as soon as it opens, with no pull
 * gesture. Every check goes through count, which reads data rows from a PullToRefreshListView's
 * inner ListView. waitFor and direct TestSupport.idleUntil calls repeat a check until it holds,
 * with a 10000 limit. The single test visits the guest screens first, then logs in for the account
 * screens. unread draws each message row to see whether its dot is visible.
 */
package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.ActivityCenterActivity;
import author.pelnevan.shark.activity.AssetsReportActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.MessageCenterActivity;
import author.pelnevan.shark.activity.ProductActivity;
import author.pelnevan.shark.activity.RedEnvelopeActivity;
import author.pelnevan.shark.activity.RedEnvelopeHistoryActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each list screen shows the stand-in's rows when it opens, without a pull.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
	/**
	 * Returns only data rows. The adapter's count also includes header and footer views, so both
	 * are subtracted: for example, 3 entries with one header and one footer give 1 row.
	 */
	static int count(Activity activity, int listId)
	{
		ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static void waitFor(IntSupplier rows, int expected)
	{
		// Hands the row check to TestSupport.idleUntil as a boolean condition, with a 10000 limit.
		TestSupport.idleUntil(() -> rows.getAsInt() == expected, 10000);
	}

	@Test
	public void listsLoadWhenTheirScreenOpens()
	{
		// Clears any saved user after the server starts, so the product and activity screens open
		// as a guest.
		TestSupport.server();
		new UserManager().removeUser();
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());

		// products tab -> 已兑付 and 已售完
		AppStart.selectTab(main, 1);
		main.findViewById(R.id.textView_honor).performClick();
		// AccountTest.next takes the screen that the click on main started.
		ProductActivity honoured = AccountTest.next(main, ProductActivity.class);
		waitFor(() -> count(honoured, R.id.list), 1);
		main.findViewById(R.id.textView_soldout).performClick();
		ProductActivity soldOut = AccountTest.next(main, ProductActivity.class);
		waitFor(() -> count(soldOut, R.id.list), 1);

		// more tab -> 活动中心
		AppStart.selectTab(main, 3);
		main.findViewById(R.id.pl_activity).performClick();
		ActivityCenterActivity centre = AccountTest.next(main, ActivityCenterActivity.class);
		waitFor(() -> count(centre, R.id.pull_refresh_list), 1);

		// The screens below need an account, so the login comes only after the guest screens.
		AccountTest.logIn("13800000001", "abc123");

		// holdings report: the status filter changes the list
		AssetsReportActivity report = AccountTest.open(AssetsReportActivity.class, new Intent());
		// The report's row count is not fixed, so the test waits for any rows and then records
		// that number as the unfiltered count.
		TestSupport.idleUntil(() -> count(report, R.id.pull) > 0, 10000);
		int all = count(report, R.id.pull);
		report.findViewById(R.id.select).performClick();
		PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		filter.getContentView().findViewById(R.id.btn_yhk).performClick();
		// The filter passes when the count differs from the unfiltered one, and the next line
		// rules out a change to an empty list.
		TestSupport.idleUntil(() -> count(report, R.id.pull) != all, 10000);
		assertTrue(count(report, R.id.pull) > 0);

		// messages: rows on opening, and 全部已读 clears the unread ones
		MessageCenterActivity messages = AccountTest.open(MessageCenterActivity.class, new Intent());
		TestSupport.idleUntil(() -> count(messages, R.id.message_center_pull) > 0, 10000);
		int held = count(messages, R.id.message_center_pull);
		// There must be unread rows beforehand, or the wait below would pass without the button
		// doing anything.
		assertTrue(unread(messages) > 0);
		messages.findViewById(R.id.all_read_bt).performClick();
		TestSupport.idleUntil(() -> unread(messages) == 0, 10000);
		// Marking everything read keeps every row and only hides the dots.
		assertEquals(held, count(messages, R.id.message_center_pull));

		// red envelopes and their history
		RedEnvelopeActivity envelopes = AccountTest.open(RedEnvelopeActivity.class, new Intent());
		TestSupport.idleUntil(() -> count(envelopes, R.id.pull) > 0, 10000);
		envelopes.findViewById(R.id.auto_red_lookmore).performClick();
		RedEnvelopeHistoryActivity history = AccountTest.next(envelopes, RedEnvelopeHistoryActivity.class);
		TestSupport.idleUntil(() -> count(history, R.id.pull) > 0, 10000);
	}

	/** The rows whose unread dot shows. */
	static int unread(MessageCenterActivity messages)
	{
		ListView list = ((PullToRefreshListView) messages.findViewById(R.id.message_center_pull)).getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		int unread = 0;
		// Walks the data positions between the headers and the footers. A null convertView makes
		// the adapter build a fresh row, so the dot's visibility reflects the adapter's current
		// data.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++)
			if (adapter.getView(i, null, list).findViewById(R.id.defaultView).getVisibility() == View.VISIBLE)
				unread++;
		return unread;
	}
}
