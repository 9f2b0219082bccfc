/*
 * Runs the red-envelope flow for a logged-in user, from the envelope list to an order on the
 * server. A normal row tap opens a web page; in batch mode the same taps check rows instead. The
 * checked envelopes lead to a list of products, then to product details, then to the buy screen.
 * The test ends by reading the newest order from the server to confirm it carries both envelope
 * ids. row renders list rows by position past the headers.
 */
package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.BuyActivity;
import author.pelnevan.shark.activity.ProductDetailsActivity;
import author.pelnevan.shark.activity.RedEnvelopTakeActivity;
import author.pelnevan.shark.activity.RedEnvelopeActivity;
import author.pelnevan.shark.activity.TakeRedEnvelopeWebViewActivity;
import author.pelnevan.shark.activity.WebActivity;
import author.pelnevan.standin.StandInServer;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Red envelopes: pick two, see the products they fit, buy one with both; a row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest
{
	@Test
	public void twoEnvelopesGoIntoAnOrder()
	{
		StandInServer server = TestSupport.server();
		new UserManager().removeUser();
		AccountTest.logIn("13800000001", "abc123");
		RedEnvelopeActivity envelopes = AccountTest.open(RedEnvelopeActivity.class, new Intent());
		ListView list = ((PullToRefreshListView) envelopes.findViewById(R.id.pull)).getRefreshableView();
		// Waits for exactly the two expected envelopes before touching any row.
		TestSupport.idleUntil(() -> ListsTest.count(envelopes, R.id.pull) == 2, 10000);

		// a row tap opens the page of the envelope's product; one with no product opens the rules
		row(list, 0).findViewById(R.id.v_iten_envelope_left).performClick();
		TakeRedEnvelopeWebViewActivity page = AccountTest.next(envelopes, TakeRedEnvelopeWebViewActivity.class);
		// The failure message is the URL itself, so a wrong page shows where it led.
		assertTrue(page.getIntent().getStringExtra(WebActivity._url), page.getIntent().getStringExtra(WebActivity._url).contains("/products/P1001/description"));
		row(list, 1).findViewById(R.id.v_iten_envelope_right).performClick();
		page = AccountTest.next(envelopes, TakeRedEnvelopeWebViewActivity.class);
		assertTrue(page.getIntent().getStringExtra(WebActivity._url).contains("/system/hongbao-ex.html"));

		// batch mode: tapping both rows checks them
		envelopes.findViewById(R.id.red_piliang_cancel).performClick();
		TestSupport.idleUntil(() -> true, 0);
		row(list, 0).findViewById(R.id.v_iten_envelope_left).performClick();
		row(list, 1).findViewById(R.id.v_iten_envelope_right).performClick();
		// Only row 1's box is checked here. row builds the view again from the adapter, so the
		// checked state must come from adapter data, not from the view that was tapped.
		assertTrue(((CheckBox) row(list, 1).findViewById(R.id.env_checkBox)).isChecked());

		envelopes.findViewById(R.id.auto_want).performClick();
		RedEnvelopTakeActivity take = AccountTest.next(envelopes, RedEnvelopTakeActivity.class);
		ListView products = (ListView) take.findViewById(R.id.list_product);
		TestSupport.idleUntil(() -> products.getAdapter().getCount() > 0, 10000);
		assertTrue(take.findViewById(R.id.list_product).isShown());
		View fixed = null;
		// Scans every product for the one titled 稳盈宝A款 第1期. If none has that title, fixed stays
		// null and the click below throws.
		for (int i = 0; i < products.getAdapter().getCount(); i++)
		{
			View v = products.getAdapter().getView(i, null, products);
			if ("稳盈宝A款 第1期".equals(((TextView) v.findViewById(R.id.item_product_title)).getText().toString()))
				fixed = v;
		}
		fixed.performClick();
		ProductDetailsActivity details = AccountTest.next(take, ProductDetailsActivity.class);
		TestSupport.idleUntil(() -> details.findViewById(R.id.button_tobuy).isEnabled(), 10000);
		details.findViewById(R.id.button_tobuy).performClick();
		BuyActivity buy = AccountTest.next(details, BuyActivity.class);
		TestSupport.idleUntil(() -> buy.findViewById(R.id.line_bank).isShown(), 10000);
		AccountTest.type(buy, R.id.ed_amount, "6000");
		((CheckBox) buy.findViewById(R.id.checkbox)).setChecked(true);
		int before = server.orders().size();
		buy.findViewById(R.id.button_next).performClick();
		// The order is read from the server rather than from the screen, so the wait is on the
		// number of orders increasing.
		TestSupport.idleUntil(() -> server.orders().size() > before, 10000);
		JSONObject order = server.orders().get(server.orders().size() - 1);
		assertEquals("P1001", order.getString("serial"));
		List<Object> ids = order.getJSONArray("bonusRecordIds");
		// containsAll makes the check ignore order and tolerate extra ids; it prints the ids on
		// failure.
		assertTrue(ids.toString(), ids.containsAll(Arrays.asList("B1", "B2")));
	}

	/** Row i as the list draws it. */
	static View row(ListView list, int i)
	{
		// Moves position i past the header views and builds a fresh row view from the adapter.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}
}
