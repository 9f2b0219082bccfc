/*
 * Handles the points response. Status "0" goes to showIntegral, and any other status shows the
 * server message as a long toast. The pull-to-refresh is completed on every path. end() hides the
 * overlay that loadIntegral showed, so the next load can start.
 */
package author.pelnevan.controller.command;

import android.view.View;
import android.widget.Toast;

import author.pelnevan.model.entity.integral.IntegralObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.MainActivity;

class IntegralRequestCallback extends DataCallback<IntegralObj>
{
	final IntegralPresenter owner;
	final MainActivity activity;

	@Override
	protected void end()
	{
		super.end();
		owner.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).
				setVisibility(View.GONE);
	}

	@Override
	public void error()
	{
		owner.refreshView.onRefreshComplete();
	}

	@Override
	public void getData(IntegralObj value)
	{

		try
		{
			// A null status throws here, and the exception is swallowed silently, so neither the
			// badge nor a toast changes.
			if (value.getStatus().equals("0"))
			{
				owner.showIntegral(activity, value);
			}
			else
			{
				Toast.makeText(activity, value.getErrorMsg() + "", Toast.LENGTH_LONG)
						.show();
			}
		}
		catch (Exception e)
		{
		}

		// This runs after the try, so the spinner stops even when the response could not be read.
		owner.refreshView.onRefreshComplete();
	}

	IntegralRequestCallback(IntegralPresenter owner, MainActivity eActivity)
	{
		super();
		this.owner = owner;
		this.activity = eActivity;
	}
}
