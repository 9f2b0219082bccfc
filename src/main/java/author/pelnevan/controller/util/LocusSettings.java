/*
 * Stores lock-screen settings (password, skip flag, open flag and error time) in a ModelStore. The
 * constructor appends the current phone number from UserManager to each fixed prefix. Every getter
 * and setter then reads or writes the keys for the phone known when the object was built.
 * checkNeedThenShow combines user presence with the stored password and skip flag.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.util.Log;

import author.pelnevan.model.db.ModelStore;

public class LocusSettings {
	Context context;
	ModelStore store;
	private final String passwordKeyBase="key:";
	private String passwordKey="key:";
	private final String skipKeyBase="locusskip:";
	private String skipKey="locusskip:";
	private final String openKeyBase="locusopen:";
	private String openKey="locusopen:";
	private final String errorTimeKeyBase="locuserrortime";
	private String errorTimeKey="locuserrortime";
	public LocusSettings(Context context){
		store=null;
		this.context=context;
		store=new ModelStore(context);
		// If the phone lookup throws or returns null, the suffix is empty and the keys stay as the
		// bare prefixes, so settings are shared by everyone without a phone number.
		String phone="";
		try {
			phone=new UserManager().getRelaPhoneNumber();
		} catch (Exception e) {
		}
		if(phone==null){
			phone="";
		}
		Log.i("ds","phone:"+phone);
			// Each key is scoped to the current phone number
			try {
				passwordKey+=""+phone;
			} catch (Exception e) {
			}
			try {
				skipKey+=""+phone;
			} catch (Exception e) {
			}
			try {
				openKey+=""+phone;
			} catch (Exception e) {
			}
			try {
				errorTimeKey+=""+phone;
			} catch (Exception e) {
			}
	}
	/**
	 * A failing store read is swallowed and reported as an empty password, which checkNeedThenShow
	 * treats as "no password set".
	 */
	public String getPassword(){
		String pass="";
		try {
			pass=store.getString(passwordKey,"");
		} catch (Exception e) {
		}
		return pass;
	}
	public LocusSettings setSkip(boolean t){
		store.saveData(skipKey,t);
		return this;
	}

	public boolean getSkip(){
		Log.i("ds","ssskip:"+skipKey);
		return store.getBoolean(skipKey,false);
	}
	public LocusSettings setErrorTime(int t){
		store.saveData(errorTimeKey,t);
		return this;
	}
	public int getErrorTime(){
		// Defaults to 4 when nothing has been stored for this phone.
		return store.getInt(errorTimeKey,4);
	}
	public LocusSettings setOpen(boolean t){
		store.saveData(openKey,t);
		return this;
	}
	public boolean getOpen(){
		return store.getBoolean(openKey,false);
	}
	public void resetPassWord(String pass){
		store.saveData(passwordKey,pass);
	}
	/**
	 * True only when a user exists, the stored password is empty and skip is false; any exception
	 * yields false.
	 */
	public boolean checkNeedThenShow(){
		boolean b=false;
		try {

			UserManager userManager = new UserManager();
			if(userManager.getUser()!=null) {
				if (this.getPassword().equals("")&&this.getSkip()==false) {
					b = true;
				}
			}
		} catch (Exception e) {
		}
		return b;
	}

}
