/*
 * Lets a page's owner react when a data request starts and completes.
 */
package author.pelnevan.controller.command;

public interface DataRequestListener {
	public void startRequest();
	public void completeRequest();
}
