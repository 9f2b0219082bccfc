package author.pelnevan.model.entity.table;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One key/value row; ModelStore keeps each value as JSON text under its key. Model is a table of
 * its own (the default store), and each subclass names its own table and inherits these columns.
 * xUtils builds rows through the public no-arg constructor.
 */
@Table(name = "Model")
public class Model {

    /**
     * autoGen makes the database assign the id on insert; 0 until then.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "key")
    private String key;
    @Column(name = "value")
    private String value;

    public Model() {
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
