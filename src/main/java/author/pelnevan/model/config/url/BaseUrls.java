package author.pelnevan.model.config.url;

public abstract class BaseUrls {
    /**
     * Every builder below prefixes this host to a path starting with a slash. The system property
     * "shark.host" points it at another server, such as a local one.
     */
    public String getHost() {
        return System.getProperty("shark.host", "https://www.wealthapp.example");
    }
}
