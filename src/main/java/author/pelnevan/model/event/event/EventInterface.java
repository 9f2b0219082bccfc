/*
 * Base for handlers that receive an android Message through onEvent. Each handler carries an arg1
 * value and an autoRemove flag, and the only constructor overwrites their defaults.
 */
package author.pelnevan.model.event.event;

import android.os.Message;

public abstract class EventInterface{
    public int arg1=-1;
    public boolean autoRemove=true;
    public abstract void onEvent(Message msg);
    public int getArg1() {
        return arg1;
    }

    public boolean isAutoRemove() {
        return autoRemove;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public void setAutoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
    }
    public EventInterface(int arg1 ,boolean autoRemove){
        this.arg1 = arg1;
        this.autoRemove = autoRemove;
    }
}
