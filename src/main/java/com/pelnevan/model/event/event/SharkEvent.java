/*
 * Routes app-wide events through one Handler: sendEvent posts a Message whose what is an Event
 * code, and handleMessage first runs that code's built-in action, then calls each registered
 * EventInterface whose arg1 matches the message's arg1. The built-in actions refresh the user,
 * notices and red points, add the push alias after login, show a toast, or close the
 * AccountSettingActivity dialog, reaching the activities through shark.
 */
package com.pelnevan.model.event.event;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelnevan.controller.f.af;
import com.pelnevan.model.entity.info.Info;
import com.pelnevan.model.runnable.b.ag;
import com.pelnevan.model.runnable.b.an;
import com.pelnevan.model.runnable.b.ao;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.SharkApplocation;
import com.pelnevan.shark.activity.AccountSettingActivity;
import com.pelnevan.shark.activity.MainActivity;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharkEvent {
	/**
	 * Listeners keyed by arg1; registerEvent replaces an earlier one with the same arg1.
	 */
	List<EventInterface> events = new ArrayList<EventInterface>();
	/**
	 * Codes for Message.what; the switch in handler matches these constants, and an Event
	 * instance's toString gives its code as text.
	 */
	public static class Event {
		public static final int Event_Login_Success = 0;
		public static final int Event_Show_Toast = 1;
		public static final int Event_Update_User = 2;
		public static final int Event_Login_Exit = 3;
		public static final int Event_UpdateNotice = 4;
		public static final int Event_ShowLocus = 5;

		private int eventCode;

		Event(int eventCode) {
			this.eventCode = eventCode;
		}

		@Override
		public String toString() {
			return String.valueOf(eventCode);
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds SharkEvent, so
	 * built-in actions and listener callbacks run on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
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
			default:
				break;
			}
			// sendEvent never sets arg1, so messages from it carry Message's default 0 and reach
			// only listeners registered with arg1 0. A matching listener with autoRemove fires
			// once and is then dropped through the iterator, which avoids a
			// ConcurrentModificationException.
			Iterator<EventInterface> it = events.iterator();
			while (it.hasNext()) {
				EventInterface ei = it.next();
				if (msg.arg1 == ei.arg1) {
					ei.onEvent(msg);
				}
				if(ei.autoRemove && msg.arg1 == ei.arg1){
					it.remove();
				}
			}
			super.handleMessage(msg);
		}
	};

	public void registerEvent(EventInterface ei) {
		unRegisterEvent(ei.arg1);
		this.events.add(ei);
	}

	public void sendEvent(int code) {
		sendEvent(code, null);
	}

	public void sendEvent(int code, Object object) {
		Message msg = new Message();
		msg.what = code;
		msg.obj = object;
		handler.sendMessage(msg);
	}

	public void unRegisterEvent(int arg1) {
		try {
			for (int i = 0; i < this.events.size(); i++) {
				if (arg1 == this.events.get(i).arg1) {
					this.events.remove(i);
				}
			}
		} catch (Exception e) {
		}
	}

	SharkApplocation shark;

	public SharkEvent(SharkApplocation shark) {
		this.shark = shark;
	}

	/**
	 * 登录成功
	 */
	final void Event_Login_Success() {
		// Login refreshes user data, notices and red points on the handler thread, then adds the
		// push alias as a task on shark's pool; any exception inside that task is ignored.
		Event_Update_User();
		UpdateNotice();
		UpdateRedPoint();
		shark.getPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					PushAgent mPushAgent = PushAgent.getInstance(shark);
					String external = new af(shark).getUser().getExternal();
					Log.i("ds", "external:" + external);
					mPushAgent.addAlias(external, "EXTERNAL");
				} catch (Exception e) {
				}
			}
		});
		try {
			shark.getActivity(MainActivity.class).checkGuideDialog();
		} catch (Exception e) {
		}
	}

	/**
	 * 退出登录
	 */
	final void Event_Login_Exit() {
		UpdateRedPoint();
		UpdateNotice();
		UpdateRedPoint();
	}

	/**
	 * 更新用户信息
	 */
	final void Event_Update_User() {
		try {
			new an().getTemplete(shark.getApplicationContext(), new ao(shark)).execute();
		} catch (Exception e) {
		}
	}

	/**
	 * 更新公告消息的
	 */
	final void UpdateNotice() {
		try {
			new ag().getTemplete(shark.getApplicationContext(), new e<Info>() {
				@Override
				public void getData(Info obj) {
					try {
						if (obj.getAnnouncement() != null) {
							shark.getActivity(MainActivity.class).UpdateInfo(
									obj.getAnnouncement());
						}
					} catch (Exception e1) {
					}
				}

				@Override
				public void error() {
				}
			}).execute();
		} catch (Exception e) {
		}
	}

	/**
	 * 刷新红点状态
	 */
	private void UpdateRedPoint() {
		try {
			shark.getActivity(MainActivity.class).redPointManager.refresh();
		} catch (Exception e) {
		}
	}

	/**
	 * 展示toast
	 * 
	 * @param obj
	 */
	final void Event_Show_Toast(Object obj) {
		// Concatenating with "" turns a null obj into the text null rather than throwing.
		Toast.makeText(shark, "" + obj, Toast.LENGTH_LONG).show();
	}

	/**
	 * 关闭对话框
	 */
	final void Event_ShowLocus() {
		try {
			AccountSettingActivity a = shark
					.getActivity(AccountSettingActivity.class);
			a.closeDialog();
		} catch (Exception e) {
		}
	}
}
