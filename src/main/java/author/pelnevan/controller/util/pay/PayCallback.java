/*
 * Callback contract with two hooks that take a URL and one end hook.
 */
package author.pelnevan.controller.util.pay;

public abstract interface PayCallback {
	void payRequestUrl(String url);
	void comfirmPayUrl(String url);
	void end();
}
