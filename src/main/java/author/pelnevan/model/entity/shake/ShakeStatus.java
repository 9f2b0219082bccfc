/*
 * Holds a shake status as a BaseMsg subclass carrying a count, a credits total and a date string,
 * each read and written through plain getters and setters.
 */
package author.pelnevan.model.entity.shake;

import author.pelnevan.model.entity.base.BaseMsg;

/**
 * count and credits read 0 until they are set. date is kept as a raw string.
 */
public class ShakeStatus extends BaseMsg {
    int count;
    int credits;
    String date;

    public int getCount() {
        return count;
    }

    public int getCredits() {
        return credits;
    }

    public String getDate() {
        return date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Fields print as count, date, credits, which is not their declaration order.
        return "ShakeStatus{" +
                "count=" + count +
                ", date='" + date + '\'' +
                ", credits=" + credits +
                '}';
    }
}
