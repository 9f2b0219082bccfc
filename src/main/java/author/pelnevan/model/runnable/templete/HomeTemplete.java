/*
 * Supplies home-page data in two ways. getHomeFromSystem takes a Home object left in the
 * application's shared message pool, and getTemplete builds a GET executor for it using the
 * current user key.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.Home;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;
import author.pelnevan.shark.SharkApplocation;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;

/**
 * 首页数据
 *
 */
public class HomeTemplete {

	/**
	 * 从系统获取首页传递进来的数据
	 * **/
	public Home getHomeFromSystem(Context context) {
		Home obj = null;
		// Any failure, such as an application that is not SharkApplocation or a non-Home value
		// under the key, makes the method return null.
		try {
			SharkApplocation app = (SharkApplocation) context
					.getApplicationContext();
			HashMap<String, Object> msg = app.getMessagePool();
			obj = (Home) msg.get("Home");
			// The entry is removed once read, so a second call returns null until a new Home is
			// stored.
			if (obj != null)
				msg.remove("Home");
		} catch (Exception e) {
		}

		return obj;
	}

	/**
	 * 实际的首页请求
	 * **/
	public RequestExecutor<Home> getTemplete(Context context,
			DataCallback<Home> runnable) {

		RequestExecutor<Home> task = new RequestExecutor<Home>(context,
				Home.class, AddressHolder.getAdress().getHome(
						new UserManager().getUserKey()),
				new ArrayList<NameValuePair>(), runnable, MOTHED.GET);

		return task;
	}

}
