/*
 * Holds one shared DefaultUrls instance, created when the class loads, and hands that same
 * instance to every caller of the static getter.
 */
package author.pelnevan.model.config;

import author.pelnevan.model.config.url.DefaultUrls;

public class AddressHolder {

    private static DefaultUrls address = new DefaultUrls();

    public static DefaultUrls getAdress() {
        return address;
    }

}
