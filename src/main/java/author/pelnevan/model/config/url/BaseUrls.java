package author.pelnevan.model.config.url;

public abstract class BaseUrls {
    /**
     * Every builder below prefixes this host to a path starting with a slash.
     */
    public String getHost() {
        return "https://www.wealthapp.example";
    }
}
