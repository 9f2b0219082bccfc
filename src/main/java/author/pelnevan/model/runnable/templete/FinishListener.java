/*
 * Receives whether a request succeeded; RookieCallback reports its result through it.
 */
package author.pelnevan.model.runnable.templete;

/**
 * 请求执行结束的回调
 * **/
public abstract class FinishListener {

	public abstract void Finish(boolean isSuccess);

}
