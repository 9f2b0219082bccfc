/*
 * Handles the result of a message removal request. On success it gets the running
 * MessageCenterActivity through the application object and asks it to reload; an error does
 * nothing.
 */
package author.pelnevan.controller.adapter;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.MessageCenterActivity;

class MarkReadCallback extends DataCallback<BaseMsg>{
	
	final MessageAdapter adapter;

	MarkReadCallback(final MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void error() {
	}

	@Override
	public void getData(BaseMsg msg) {
		((SharkApplocation)adapter.context.getApplicationContext()).getActivity(MessageCenterActivity.class).requestData();
	}
}
