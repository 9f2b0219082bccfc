/*
 * Reads and writes the last login number under one fixed key, opening a new ModelStore on each
 * call. Failures are swallowed, so a read yields "" and a save does nothing.
 */
package author.pelnevan.controller.util;

import android.content.Context;

import author.pelnevan.model.db.ModelStore;

public class LoginNumberStore {
    final String lastLoginNumberKey="lastLoginNumber";

    public LoginNumberStore(){
    }
    public String getLastLoginNumber(Context context){
        String num="";
        try {
            ModelStore store=new ModelStore(context);
            num=store.getString(lastLoginNumberKey,"");
        } catch (Exception e) {
        }
        return num;
    }
    public void saveLastLoginNumber(Context context,String loginNumber){
        try {

            ModelStore store=new ModelStore(context);
            store.saveData(lastLoginNumberKey,loginNumber);
        } catch (Exception e) {
        }
    }
}
