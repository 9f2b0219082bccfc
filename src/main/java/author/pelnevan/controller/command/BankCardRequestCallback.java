/*
 * Forwards the bank card response to HomeAssetsPresenter.showBankCards, which decides whether the
 * card count is shown. Exceptions raised there are printed and swallowed.
 */
package author.pelnevan.controller.command;

import author.pelnevan.model.entity.BankCardObj;
import author.pelnevan.model.runnable.callback.DataCallback;

class BankCardRequestCallback extends DataCallback<BankCardObj>
{

	final HomeAssetsPresenter owner;

	@Override
	public void error()
	{
	}

	@Override
	public void getData(BankCardObj data)
	{
		try
			{
				owner.showBankCards(data);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

	}

	BankCardRequestCallback(HomeAssetsPresenter homeassetspresenter)
	{
		super();
		owner = homeassetspresenter;
	}

}
