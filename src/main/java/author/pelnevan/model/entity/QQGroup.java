package author.pelnevan.model.entity;

/**
 * One customer QQ group from the online config key QQGroup (a JSON array). key is the
 * join key passed to QQ; name and number are only shown.
 */
public class QQGroup {
    private String name;
    private String number;
    private String key;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
