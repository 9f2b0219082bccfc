/*
 * Runs the bank-card screens as 13800000001: openCards starts the app, logs in, taps the card row
 * on the assets tab and waits for the seeded card. A new card goes through AddBankActivity and
 * SecurePayer, whose static payCompletes flag decides whether the payment succeeds; the flag
 * outlives a test, so it is reset in finally. back replays BankcardActivity's lifecycle from pause
 * to resume and waits for its list adapter to report a change, which is how the list reloads once
 * a screen over it closes. Card rows are found by the label text that carries the number's last
 * four digits.
 */
package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Instrumentation;
import android.database.DataSetObserver;
import android.widget.EditText;
import android.widget.ListView;

import author.pelnevan.controller.util.lianlian_utils.SecurePayer;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AddBankActivity;
import author.pelnevan.shark.activity.BankDetailActivity;
import author.pelnevan.shark.activity.BankcardActivity;
import author.pelnevan.shark.activity.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bank cards from the assets tab: a card with no holdings is unbound once the login password
 * checks out, one with holdings is not; a new card stays unbound while the pay stand-in answers
 * unpaid. Both run as 13800000001, whose seeded card (尾号3445) carries holdings.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest
{
	/** The card list as 13800000001 opens it from the assets tab, once the seeded card shows. */
	static BankcardActivity openCards()
	{
		// The app is taken past the splash to MainActivity before logging in, and the assets tab
		// reads the logged-in user when it is selected afterwards.
		MainActivity main = JoinsTest.start();
		AccountTest.logIn("13800000001", "abc123");
		AppStart.selectTab(main, 2);
		main.findViewById(R.id.rl_bank_card).performClick();
		BankcardActivity cards = AccountTest.next(main, BankcardActivity.class);
		// The list fills from a request, so the tests wait for the seeded card's label before they
		// tap or count rows.
		TestSupport.idleUntil(() -> shows(cards, "（尾号3445）"), 10000);
		return cards;
	}

	static boolean shows(BankcardActivity cards, String text)
	{
		// find searches only the row views that currently exist, so a card counts as shown only
		// once its row is laid out.
		return JoinsTest.find(cards.findViewById(R.id.bankcard_lv_list), text) != null;
	}

	/** The card list comes back to the front as the screen over it closes, and reloads. */
	static void back(BankcardActivity cards)
	{
		// The observer is registered before the lifecycle replay so that the reload's change is
		// not missed; the AtomicBoolean gives the inner class a final holder it can set.
		AtomicBoolean reloaded = new AtomicBoolean();
		((ListView) cards.findViewById(R.id.bankcard_lv_list)).getAdapter().registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged()
			{
				reloaded.set(true);
			}
		});
		Instrumentation inst = JoinsTest.inst();
		// Pause, stop, restart, start and resume, in the order Android uses to bring a stopped
		// screen back to the front.
		inst.callActivityOnPause(cards);
		inst.callActivityOnStop(cards);
		inst.callActivityOnRestart(cards);
		inst.callActivityOnStart(cards);
		inst.callActivityOnResume(cards);
		// Returns only after the adapter reports onChanged, so the callers' checks run against the
		// reloaded rows.
		TestSupport.idleUntil(reloaded::get, 10000);
	}

	static AddBankActivity openAddCard(BankcardActivity cards, String number)
	{
		// The number is typed but not submitted; callers click the sign button themselves.
		AccountTest.click(cards, R.id.activity_bankcard_btn_add);
		AddBankActivity add = AccountTest.next(cards, AddBankActivity.class);
		AccountTest.type(add, R.id.ed_card, number);
		return add;
	}

	@Test
	public void unbindNeedsTheLoginPasswordAndACardWithoutHoldings()
	{
		BankcardActivity cards = openCards();
		// a card with no holdings: bound here with the pay stand-in answering paid
		SecurePayer.payCompletes = true;
		try
		{
			AddBankActivity add = openAddCard(cards, "6222020200998877661");
			AccountTest.click(add, R.id.button_banksign);
			// The add screen finishing marks the card as bound.
			TestSupport.idleUntil(add::isFinishing, 10000);
		} finally
		{
			SecurePayer.payCompletes = false;
		}
		back(cards);

		// 7661 are the last four digits of the card added above.
		JoinsTest.tapText(cards.findViewById(R.id.bankcard_lv_list), "（尾号7661）");
		BankDetailActivity detail = AccountTest.next(cards, BankDetailActivity.class);
		// Unbind becomes enabled only after the detail has loaded, so the wait comes before the
		// click.
		TestSupport.idleUntil(() -> detail.findViewById(R.id.unbund).isEnabled(), 10000);
		assertTrue(detail.findViewById(R.id.unbund).isShown());
		AccountTest.click(detail, R.id.unbund);
		Dialog password = ShadowDialog.getLatestDialog();
		EditText input = (EditText) password.findViewById(R.id.edit_input);
		// Clearing toasts first means the wait below ends on the wrong-password toast.
		ShadowToast.reset();
		input.setText("not-the-password");
		password.findViewById(R.id.button_right).performClick();
		TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null, 10000);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwdwrong), ShadowToast.getTextOfLatestToast());
		// A wrong password keeps the dialog open, so the same input is retyped and confirmed
		// again.
		assertTrue(password.isShowing());

		input.setText("abc123");
		password.findViewById(R.id.button_right).performClick();
		// The success dialog is found by its text; its one button closes the dialog and the detail
		// screen together.
		TestSupport.idleUntil(() -> StandInJobsTest.shownDialog(R.id.text, "解绑成功") != null, 10000);
		StandInJobsTest.shownDialog(R.id.text, "解绑成功").findViewById(R.id.button_one).performClick();
		assertTrue(detail.isFinishing());
		back(cards);
		// After the reload the unbound card is gone and the seeded card stays.
		assertFalse(shows(cards, "（尾号7661）"));
		assertTrue(shows(cards, "（尾号3445）"));

		// the seeded card lists its holdings and offers no unbind
		JoinsTest.tapText(cards.findViewById(R.id.bankcard_lv_list), "（尾号3445）");
		BankDetailActivity held = AccountTest.next(cards, BankDetailActivity.class);
		ListView holdings = (ListView) held.findViewById(R.id.listview);
		// The holdings rows load by request; once there are any, unbind stays disabled and the
		// bottom panel shows.
		TestSupport.idleUntil(() -> holdings.getAdapter().getCount() > 0, 10000);
		assertFalse(held.findViewById(R.id.unbund).isEnabled());
		assertTrue(held.findViewById(R.id.bottom).isShown());
	}

	@Test
	public void addingACardNeedsItsNumberAndAPayment()
	{
		BankcardActivity cards = openCards();
		ShadowToast.reset();
		// With an empty number the toast is read right after the click with no wait, so the check
		// runs before any request.
		AddBankActivity add = openAddCard(cards, "");
		AccountTest.click(add, R.id.button_banksign);
		assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

		AccountTest.type(add, R.id.ed_card, "6222020200554433221");
		AccountTest.click(add, R.id.button_banksign);
		// With payCompletes false the screen shows the unpaid dialog, and SecurePayer.lastOrder
		// holds the card number it was sent.
		TestSupport.idleUntil(() -> StandInJobsTest.shownDialog(R.id.text, "payment not completed") != null, 10000);
		assertTrue(SecurePayer.lastOrder.contains("6222020200554433221"));
		assertFalse(add.isFinishing());
		// The add screen stays open after a failed payment, so it is closed by hand and the list
		// reloaded to check that 3221 was not added.
		add.finish();
		back(cards);
		assertFalse(shows(cards, "（尾号3221）"));
	}
}
