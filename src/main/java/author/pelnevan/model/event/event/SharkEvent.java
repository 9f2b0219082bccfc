/*
 * A small event bus for the application. sendEvent wraps an int code and an optional object in a
 * Message and posts it to a Handler. handleMessage first runs the built-in action for the code: a
 * toast, reloading the account, reloading announcements, refreshing red points, or closing a
 * dialog. It then calls every registered EventInterface whose arg1 equals the message's arg1.
 * Listeners marked autoRemove are dropped after they fire. The events list is shared by the
 * register methods and the handler.
 */
package author.pelnevan.model.event.event;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.info.Info;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.AccountCallback;
import author.pelnevan.model.runnable.templete.AccountTemplete;
import author.pelnevan.model.runnable.templete.InfoTemplete;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.AccountSettingActivity;
import author.pelnevan.shark.activity.MainActivity;

import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharkEvent {
	SharkApplocation shark;
	/**
	 * registerEvent first removes entries with the same arg1, so a new listener takes the place of
	 * the old one.
	 */
	List<EventInterface> events = new ArrayList<EventInterface>();

	/**
	 * Messages are handled later, on the looper this Handler was bound to when it was built, not
	 * inside sendEvent.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes outside Event's constants skip the built-in actions, but the listener loop
			// below still runs.
			switch (msg.what) {
			case Event.Event_Login_Success:
				Event_Login_Success();
				break;
			case Event.Event_Show_Toast:
				Event_Show_Toast(msg.obj);
				break;
			case Event.Event_Update_User:
				Event_Update_User();
				break;
			case Event.Event_Login_Exit:
				Event_Login_Exit();
				break;
			case Event.Event_UpdateNotice:
				UpdateNotice();
				break;
			case Event.Event_ShowLocus:
				Event_ShowLocus();
				break;
			}
			// 执行事件处理列表
			Iterator<EventInterface> iterator = events.iterator();
			// Listener matching uses arg1, not what. The iterator lets matched autoRemove
			// listeners be removed during the loop.
			while (iterator.hasNext()) {
				EventInterface pendingEvent = iterator.next();
				if (msg.arg1 == pendingEvent.arg1) {
					pendingEvent.onEvent(msg);
				}

				// autoRemove listeners are dropped after the message that matched their arg1.
				if (pendingEvent.autoRemove && msg.arg1 == pendingEvent.arg1) {
					iterator.remove();
				}
			}
			super.handleMessage(msg);
		}
	};

	public SharkEvent(SharkApplocation shark) {
		this.shark = shark;
	}

	/** 发送事件 **/
	public void sendEvent(int what) {
		sendEvent(what, null);
	}

	/**
	 * Only what and obj are set, so arg1 keeps its Message default of 0; obj is read only by the
	 * toast action.
	 */
	public void sendEvent(int what, Object tag) {
		Message message = new Message();
		message.what = what;
		message.obj = tag;
		handler.sendMessage(message);
	}

	public void registerEvent(EventInterface event) {
		unRegisterEvent(event.arg1);
		events.add(event);
	}

	public void unRegisterEvent(int what) {
		try {
			for (int i = 0; i < events.size(); i++) {
				if (what == events.get(i).arg1) {
					events.remove(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 显示Toast
	final void Event_Show_Toast(Object obj) {
		// Concatenating with "" turns a null tag into the text "null" instead of throwing.
		Toast.makeText(shark, obj + "", Toast.LENGTH_LONG).show();
	}

	// 更新用户信息
	final void Event_Update_User() {
		try {
			final UserManager userManager = new UserManager();
			// The account reload uses the stored user key; any exception from getting the key or
			// starting the request is printed, and the update is skipped.
			new AccountTemplete().getTemplete(
					shark.getApplicationContext(), userManager.getUserKey(),
					new AccountCallback(shark)).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 登录成功...
	final void Event_Login_Success() {
		// Account, announcement and red-point refreshes start on the handler thread. Registering
		// the push alias is sent to the application pool.
		Event_Update_User();
		UpdateNotice();
		UpdateRedPoint();
		shark.getPool().execute(new Runnable() {

			@Override
			public void run() {
				try {
					PushAgent mPushAgent = PushAgent.getInstance(shark);

					UserManager um = new UserManager();
					// The alias is the user's getExternal value, registered under the alias type
					// "EXTERNAL".
					mPushAgent.addAlias(um.getUser().getExternal(), "EXTERNAL");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	// 退出登录
	final void Event_Login_Exit() {
		UpdateRedPoint();
		UpdateNotice();
		UpdateRedPoint();
	}

	// 更新公告
	final void UpdateNotice() {
		try {
			new InfoTemplete()
					.getTemplete(shark.getApplicationContext(),
							new DataCallback<Info>() {

								@Override
								public void error() {
								}

								@Override
								public void getData(Info info) {
									try {
										// A null announcement leaves MainActivity unchanged;
										// exceptions from looking up or updating the activity are
										// printed.
										if (info.getAnnouncement() != null) {
											shark.getActivity(MainActivity.class)
													.UpdateInfo(info.getAnnouncement());
										}

									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							}).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void UpdateRedPoint() {
		try {
			shark.getActivity(MainActivity.class).getRedPointManager()
					.refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void Event_ShowLocus() {
		try {
			// The dialog is closed on AccountSettingActivity; if the lookup or close throws, the
			// event is only logged.
			shark.getActivity(AccountSettingActivity.class).closeDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 事件定义
	 * 
	 */
	public static class Event {
		/** 登录成功 **/
		public static final int Event_Login_Success = 0;
		/** 显示Toast **/
		public static final int Event_Show_Toast = 1;
		/** 更新用户信息 **/
		public static final int Event_Update_User = 2;
		/** 退出登录 **/
		public static final int Event_Login_Exit = 3;
		/** 更新公告 **/
		public static final int Event_UpdateNotice = 4;

		public static final int Event_ShowLocus = 5;

		/**
		 * The int constants are the message codes; eventCode is read only by toString, which
		 * returns it as decimal text.
		 */
		private int eventCode;

		Event(int code) {
			this.eventCode = code;
		}

		@Override
		public String toString() {
			return String.valueOf(this.eventCode);
		}
	}
}
