/*
 * Callback for paged work: reports the page count, the current page, and completion.
 */
package author.pelnevan.controller.dialog;

public abstract class PageCallback {
	public abstract void setMaxPage(int count);
	public abstract void setPage(int page);
	public abstract void complete();
}
