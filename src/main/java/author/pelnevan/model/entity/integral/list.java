package author.pelnevan.model.entity.integral;

/**
 * One credit record. createDate is millisecond text, operation is "BUY" or "CONSUME",
 * creditChanges is the signed change as number text.
 */
public class list {
    private String createDate;
    private String description;
    private String operation;
    private String creditChanges;

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getOperation() {
        return operation;
    }

    public String getCreditChanges() {
        return creditChanges;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setCreditChanges(String creditChanges) {
        this.creditChanges = creditChanges;
    }
}
