/*
 * Static display helpers that trim trailing zeros from amounts, mask names and card numbers,
 * hyphenate phone numbers and build a last-four-digits label. On failure they return the input, ""
 * or a partial result.
 */
package author.pelnevan.controller.util;

import android.util.Log;

public class TextFormatter {
	/**
	 * "12.00" gives "12", "12.50" gives "12.5", and "12.05" is unchanged. A null amount is caught
	 * and null is returned.
	 */
	public static String Format(String amount){
		String s=amount;
		try {
			  
			if( amount.indexOf(".")!=-1){
				String integerPart;
				integerPart=amount.substring(0,amount.indexOf("."));
				if(amount.substring(amount.indexOf(".")+1,amount.length()).equals("00")){//如果末尾二位数都是00
					s=integerPart;
				}else if(amount.substring(amount.indexOf(".")+2,amount.length()).equals("0")){//如果末尾一位是0
					s=amount.substring(0,amount.indexOf(".")+2);
				}
				
			}
			
		} catch (Exception e) {
		}
		return s;
	}

	public static String repleceName(String s){
		String name="",l;
		try {
			// Keeps the first and last characters: "abcd" gives "a**d", and two characters "ab"
			// gives "*b".
			if(s.length()>=3) {
				for (int i = 0; i < s.length() - 2; i++) {
					name = name + "*";
				}
				l = s.substring(0, 1) + name;
				s = l + s.substring(l.length());
			}else if(s.length()==2){
				s="*"+s.substring(1);
			}else if(s.length()==1||s.length()==0){
				return s;
			}
			Log.i("ds","L："+"");
			Log.i("ds","RE:"+name);
		} catch (Exception e) {
			Log.e("error", "Caused Buy:nameReplece");
			s="";
		}
		return s;
	}
	
	/**
	 * Example: 16 digits "6222000011112222" give "6222********2222". Eight or fewer characters are
	 * returned unchanged.
	 */
	public static String repleceCardNumber(String s){//银行卡号式替换
		String name="",l="";
		try {
			if(s.length()>8){
				for(int i=0;i<s.length()-8;i++){
					name=name+"*";
				}
				l=s.substring(4, s.length()-4);
				Log.i("ds","l:"+l.length());
				name=s.substring(0, 4)+name+s.substring(s.length()-4);
			}else{
				return s;
			}
		} catch (Exception e) {
			Log.e("error", "Caused Buy:nameReplece");
		}
		return name;
	}
	
	/**
	 * "13812345678" gives "138-1234-5678". Input shorter than seven characters throws, which is
	 * caught, and the input is returned.
	 */
	public static String FormatPhone(String s){
		try {
			
			String phone="";
			phone=s.substring(0,3)+"-"+s.substring(3,7)+"-"+s.substring(7,s.length());
			s=phone;
		} catch (Exception e) {
		}
		return s;
	}
	
	/**
	 * Gives "（尾号" plus the last four characters plus "）"; input shorter than four characters, or
	 * null, yields "".
	 */
	public static String replece(String s){
		String name="";
		try {
			
			name="（尾号"+s.substring(s.length()-4);
			name+="）";
		} catch (Exception e) {
			Log.e("error", "Caused Buy:CardNumberReplece");
		}
		return name;
	}

}
