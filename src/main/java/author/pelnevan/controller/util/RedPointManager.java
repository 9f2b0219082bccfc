/*
 * Tracks red-dot visibility per id in a ModelStore keyed by user key and id, and shows or hides
 * the registered ImageViews. RootIdNode groups decide two things: a root id's view follows whether
 * any of its son ids is visible, and nodes flagged aboutLogin are stored per user. Ids in other
 * nodes use an empty user key. An id reads as visible until savePointVisible first writes it and
 * clears its first-time flag.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.table.Table_RedPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPointManager {
	Context context=null;
	ModelStore store=null;
	final String firstRedPointPrefix="redpoint_first:";
	Map<String, ImageView> pointViews=new HashMap<String,ImageView>();
	List<RootIdNode> pointNodes=new ArrayList<RootIdNode>();
	/**
	 * For a login-bound id with no logged-in user, nothing is written and the call returns early.
	 */
	private RedPointManager savePointVisible(String id,boolean b){
		String userKey="";
		userKey=this.getUserkey();

		// Login-bound points are stored per user; others under an empty user key
		for(int i=0;i<pointNodes.size();i++){
  			if(pointNodes.get(i).checkHaveId(Integer.parseInt(id))){
 				if(pointNodes.get(i).aboutLogin==true){
 					if(userKey.equals("")){
 						return this;
 					}
 				}else if(pointNodes.get(i).aboutLogin==false){
 					userKey="";
 				}
 			}
 		}
		// Example: id "5" for user key "u1" sets "redpoint_first:u1:5" to false, then "u1:5" to b,
		// so later reads use the stored value.
		if(getisFirstRedPoint(id,userKey)==true){
			store.saveData(firstRedPointPrefix+userKey+":"+id, false);
		}
 		store.saveData(userKey+":"+id,b);
 		return this;
	}
	private void initStore(Context _context){
		store=new ModelStore(_context, Table_RedPoint.class);
	}
	public RedPointManager(Context _context,List<RootIdNode> pointNodes){
		
		this.context=_context;
 		if(pointNodes!=null){
 			this.pointNodes=pointNodes;
 		}
		this.initStore(_context);
	}
	/**
	 * If the id matches a node's root, the root's own stored value is discarded and replaced by
	 * whether any son is visible; otherwise the id's own value decides.
	 */
	private boolean isVisibleWithChildren(String id){
		boolean b=false;
 		b=this.getPointVisible(id);

 		for(int i=0;i<this.pointNodes.size();i++){
  			if(id.equals(""+this.pointNodes.get(i).getRootId())){ 
 				b=this.isAnyVisible(this.pointNodes.get(i).getSon());
  			}
 		} 
		return b;
	}
 	private boolean isAnyVisible(List<Integer> ids){
		boolean b=false;
		 
		for(int i=0;i<ids.size();i++){
			if(this.getPointVisible(""+ids.get(i))==true){
				b=true;
				break;
			}
		}
		return b;
	}
 	/**
 	 * id must parse as an integer or a NumberFormatException escapes. A login-bound id with no
 	 * user reads as false.
 	 */
 	public boolean getPointVisible(String id){
		boolean b=false;
		String userKey="";
		userKey=this.getUserkey();

 		for(int i=0;i<pointNodes.size();i++){
 			if(pointNodes.get(i).checkHaveId(Integer.parseInt(id))){
 				if(pointNodes.get(i).aboutLogin==true){
 					if(userKey.equals("")){
 						return b;
 					}
 				}else if(pointNodes.get(i).aboutLogin==false){
 					userKey="";
 				}
 			}
 		}
 		// The first-time flag defaults to true, so an id that was never saved counts as visible.
 		if(this.getisFirstRedPoint(id,userKey)==true){
 			b=true;
 		}else{
 			b=store.getBoolean(userKey+":"+id, true);
 		}
 		 
 		return b;
	}
 	/**
 	 * Returns "" when there is no user or the lookup throws. The string concatenation turns a null
 	 * key into "null".
 	 */
 	public String getUserkey(){
		String userKey="";
		try {
			UserManager userManager=new UserManager();
			userKey=userManager.getUser().getUserKey();
		} catch (Exception e) {
		}
		return ""+userKey;
	}
 	public boolean getisFirstRedPoint(String id,String userKey){
		return store.getBoolean(firstRedPointPrefix+userKey+":"+id, true);
	}
	/**
	 * The view starts hidden and is keyed by its view id, so refresh looks up the point with the
	 * same id as the view.
	 */
	public RedPointManager putImageView(ImageView view){
		view.setVisibility(View.GONE);
		pointViews.put(""+view.getId(), view);
		return this;
	}
	/**
	 * Errors for a single view are swallowed and leave that view's visibility unchanged, so the
	 * other views are still updated.
	 */
	public void refresh(){
		try {
			int i=0;
			for(Map.Entry<String,ImageView> entry:pointViews.entrySet()){
				i++;
				try {
					if(this.isVisibleWithChildren(entry.getKey())){
						entry.getValue().setVisibility(View.VISIBLE);
					}else{
						entry.getValue().setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
			}
			Log.i("ds","refresh number:"+i);
		} catch (Exception e) {
		}
	}
	public RedPointManager setPointVisible(int id,boolean canVisible){
 		
 		this.savePointVisible(""+id, canVisible);
 		return this;
	}
	public void showToast(String s){
		Toast.makeText(this.context, s, Toast.LENGTH_SHORT).show();
	}
}
