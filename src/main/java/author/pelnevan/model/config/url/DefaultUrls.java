/*
 * Adds nothing of its own; it joins the account, API and page URL builders into one concrete
 * class.
 */
package author.pelnevan.model.config.url;

public class DefaultUrls extends AccountUrls {
}
