/*
 * Declares two callbacks for implementers, one for when a service is created and one for when it
 * is destroyed.
 */
package author.pelnevan.controller.lifecycle;

public interface ServiceLifecycle {
	
	public void onServiceCreated();

	public void onServiceDestroy();

}
