/*
 * Plain holder for a span given as days, hours, minutes and seconds, plus a separate time value.
 * Each field is an independent long with its own getter and setter, so nothing keeps the parts
 * consistent with each other or with time.
 */
package author.pelnevan.controller.util.time;

public class Duration {
    long hours ;
    long minutes ;
    long seconds ;
    long days ;
    long time ;

    public long getDays() {
        return days;
    }
    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes ;
    }

    public long getSeconds() {
        return seconds ;

    }

    public long getTime() {
        return time ;
    }

    public void setDays(long days) {
        this. days=days;
    }

    public void setHours(long hours) {
        this.hours=hours;
    }


    public void setMinutes(long minutes) {
        this. minutes=minutes;
    }

    public void setSeconds(long seconds) {
        this. seconds=seconds;

    }

    public void setTime(long time) {
        this. time=time;
    }
}
