/*
 * Groups a root id with its son ids, with a flag for whether the group's points depend on a
 * logged-in user. RedPointManager calls checkHaveId to find the node that owns an id.
 */
package author.pelnevan.controller.util;

import java.util.List;

public class RootIdNode {
   int rootId;
   List<Integer> sonIds;
   boolean aboutLogin=false;
   
 	public RootIdNode(int rootId, List<Integer> sonIds) {
	super();
	this.rootId = rootId;
	this.sonIds = sonIds;
}

	public int getRootId() {
		return rootId;
	}
	public void setRootId(int rootId) {
		this.rootId = rootId;
	}
	public List<Integer> getSon() {
		return sonIds;
	}
	public void setSon(List<Integer> son) {
		this.sonIds = son;
	}
 	/**
 	 * Matches the root or any son; sonIds must be non-null and must not contain null, since each
 	 * son is unboxed for the comparison.
 	 */
 	public boolean checkHaveId(int id){
 		boolean b=false;
 		if(id==rootId){
 			b=true;
 			return b;
 		}
 		for(int i=0;i<sonIds.size();i++){
 			if(id==sonIds.get(i)){
 				b=true;
 				return b;
 			}
 		}
 		return b;
 	}

	public boolean isAboutlogin() {
		return aboutLogin;
	}

	public void setAboutlogin(boolean aboutlogin) {
		this.aboutLogin = aboutlogin;
	}
}
