/*
 * Handles the reply to an order-creation request. It forwards the confirm-pay and pay-request URLs
 * to the PayCallback, shows a success or error toast, and tells the PayCallback when the request
 * ends.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import author.pelnevan.controller.util.pay.PayCallback;
import author.pelnevan.model.entity.PayOrder;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.shark.R;

/**
 * 创建订单请求的回调
 *
 */
class PayOrderRequestCallback extends DataCallback<PayOrder> {
	/**
	 * Stored but not read in this class.
	 */
	final CreateOrderTemplete orderCallback;
	final PayCallback payCallback;
	final Context context;

	PayOrderRequestCallback(final CreateOrderTemplete this_,
			final PayCallback payCallback_,final Context context_) {
		this.orderCallback=this_;
		this.payCallback=payCallback_;
		this.context=context_;
	}

	/**
	 * Calls the base end first, then notifies payCallback only when one was given.
	 */
	@Override
	protected void end() {
		super.end();
		if(payCallback!=null)
			payCallback.end();//调用线程结束操作
	}

	@Override
	public void error() {
		Toast.makeText(context, context.getResources().getString(R.string.pay_order_error), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void getData(PayOrder data) {
		try {
			// Each URL is forwarded only when it is non-null, non-empty and a PayCallback exists;
			// when both qualify, the confirm URL goes first.
			if(data.getComfirmPayUrl()!=null&&!data.getComfirmPayUrl().equals("")&&payCallback!=null){
				payCallback.comfirmPayUrl(data.getComfirmPayUrl());//调用付款确认页面
			}
			if(data.getPayRequestUrl()!=null&&!data.getPayRequestUrl().equals("")&&payCallback!=null){
				payCallback.payRequestUrl(data.getPayRequestUrl());//调用请求页面
			}
			// The success toast shows even when neither URL was forwarded.
			Toast.makeText(context, "订单生成成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any exception, for example from a null data, falls back to the same error toast as a
			// failed request.
			error();
		}
	}

}
