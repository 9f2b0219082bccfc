/*
 * Handles an asset-details reply for AssetsDetailsActivity. It hides the empty-data image, reads
 * the investment, stores its serial on the activity and passes the investment to dealData. A
 * failed read or a failure inside dealData shows the empty-data image through error().
 */
package author.pelnevan.model.runnable.templete;

import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.entity.investment;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.shark.activity.AssetsDetailsActivity;

class AssetDetailsCallback extends DataCallback<MsgObj>
{
	final AssetDetailsTemplate		owner;
	final AssetsDetailsActivity	activity;

	AssetDetailsCallback(AssetDetailsTemplate owner, AssetsDetailsActivity activity)
	{
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void error()
	{
		try
		{
			activity.setDataNullImgVisible(true);
		} catch (Exception e)
		{
		}
	}

	@Override
	public void getData(MsgObj data)
	{
		try
		{
			activity.setDataNullImgVisible(false);
		} catch (Exception e)
		{
		}

		// Null data throws on getInvestment and goes to error(). A null investment instead passes
		// the serial step silently and reaches dealData as null.
		investment investment = null;
		try
		{
			investment = data.getInvestment();
		} catch (Exception e)
		{
			error();
			return;
		}

		try
		{
			// Appending the empty string turns the serial into a string whatever its type.
			activity.serial = investment.getSerial() + "";
		} catch (Exception e)
		{
		}

		try
		{
			activity.dealData(investment);
		} catch (Exception e)
		{
			error();
		}
	}
}
