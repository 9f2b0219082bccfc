/*
 * Request listener: subclasses must handle data and errors, while the start, raw-text and end
 * hooks do nothing by default.
 */
package author.pelnevan.model.runnable.callback;

public abstract class DataCallback<T>
{
	/**
	 * RequestCallbackHandler calls this last, after data or an error, including when an error
	 * status stops delivery.
	 */
	protected void end()
	{
	}

	public abstract void error();

	public abstract void getData(T paramT);

	public void onGetString(String paramString)
	{
	}

	public void onStart()
	{
	}
}
