/*
 * Lists an object's declared field names by reflection and reads their values through public
 * getters. getFiledValues and getFiledsInfo both walk getDeclaredFields and call
 * getFieldValueByName for each field, so their results line up by index with getFiledNames.
 */
package author.pelnevan.controller.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectionUtil {
	/* 

   根据属性名获取属性值

    * */ 

	public Object getFieldValueByName(String fieldName, Object o) { 

	    // Example: field "amount" calls getAmount(). A field with no public no-arg getter, or an
	    // empty name, prints the stack trace and yields null.
	    try {    

	        String firstLetter = fieldName.substring(0, 1).toUpperCase();    

	        String getter = "get" + firstLetter + fieldName.substring(1);    

	        Method method = o.getClass().getMethod(getter, new Class[] {});    

	        Object value = method.invoke(o, new Object[] {});    

	        return value;    

	    } catch (Exception e) {    

	        e.printStackTrace();    

	        return null;    

	    }    

	} 
	/**
	 * Covers only fields declared in the object's own class, not inherited ones, in the order
	 * getDeclaredFields returns.
	 */
	public String[] getFiledNames(Object o){
		  Class mclass = o.getClass();

          Field[] fields = mclass.getDeclaredFields();//获取属性
          
          String map[]=new String[fields.length];
          
          for (int i = 0; i < fields.length; i++) {
        	  Log.i("ds","fields:"+fields[i].getName());
        	  map[i]=fields[i].getName();
          }		
          return map;
	}
	public Object[] getFiledValues(Object o){
		String[] names=getFiledNames(o);
		Object[] objects=new Object[names.length];
		for(int i=0;i<names.length;i++){
			objects[i]=getFieldValueByName(names[i], o);
		}
		return objects;
	}
	/**
	 * Each list entry is a map with "type" (e.g. "int" or "class java.lang.String"), "name" and
	 * "value" (the getter result or null).
	 */
	public List getFiledsInfo(Object o){
      Field[] fields = o.getClass().getDeclaredFields();//获取实体类的所有属性，返回Field数组
      String map[]=new String[fields.length];
      List list = new ArrayList();
      for (int i = 0; i < fields.length; i++) {
           Map<String, Object> infoMap = new HashMap<String,Object>();
           infoMap.put("type", fields[i].getType().toString());
           infoMap.put("name", fields[i].getName());
           infoMap.put("value", getFieldValueByName(fields[i].getName(), o));
           list.add(infoMap);
      }    
      return list;
 }
}
