/*
 * Sets up Umeng push and routes notification clicks to screens. execute registers a message
 * handler that builds the notification view and a click handler that calls back into
 * handleNotificationClick, then enables the agent. A click reads openAppPage and openUrl from the
 * message extras. Known page names open the matching activity or main-screen tab, and otherwise a
 * non-empty url opens a web page. Anything else, or an exception, goes to gotoRestSplash.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.util.Log;

import author.pelnevan.controller.util.ActivityNavigator;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.shark.activity.AnnouncementActivity;
import author.pelnevan.shark.activity.MessageCenterActivity;
import author.pelnevan.shark.activity.RedEnvelopeActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

public class PushInitTask {
	Context context;
	ActivityNavigator navigator = null;
	
	public PushInitTask(Context context){
		this.context = context;
	}
	
	  final void handleNotificationClick(Context context,
	             final UMessage msg)
	   {
	        // A new navigator is built on each click with the context passed in.
	        navigator =new ActivityNavigator(context);
	        try
	        {
	              // Locks on the passed context, so clicks handled with the same context run one
	              // at a time.
	              synchronized (context)
	            {
	                // A missing key counts as "", so url is "" when the extra is absent or empty.
	                String url = msg.extra.get("openUrl") == null ? "" : msg.extra.get("openUrl");
	                // A missing page key becomes the string "null", which matches no name and
	                // falls through to the url check.
	                String page =""+ msg.extra.get("openAppPage");
	                Log.i("ds", "click:"+page);
	                if(page.equals("Message")){
	                	navigator.gotoActivityAndCheckMainNull(MessageCenterActivity.class);
	                	return;
	                }
	                if(page.equals("Announcement")){
	                	navigator.gotoActivityAndCheckMainNull(AnnouncementActivity.class);
	                	return;
	                }
	                if(page.equals("Home")){
	                	// Main-screen tab indexes used here: Home 0, Product 1, MyAsset 2, More 3.
	                	navigator.gotoMainActivity(0);
	                	return;
	                }
	                if(page.equals("Product")){
	                	navigator.gotoMainActivity(1);
	                	return;
	                }
	                if(page.equals("MyAsset")){
	                	navigator.gotoMainActivity(2);
	                	return;
	                }
	                if(page.equals("MyBonus")){
	                	navigator.gotoActivityAndCheckMainNull(RedEnvelopeActivity.class);
	                	return;
	                }
	                if(page.equals("More")){
	                	navigator.gotoMainActivity(3);
	                	return;
	                }
	                if(page.equals("AboutHejia")){
	                	navigator.gotoWebActivity(AddressHolder.getAdress().getabout(context));
	                	return;
	                } 
	                // Page names are checked before the url, so a known page wins even when
	                // openUrl is also set.
	                if(!url.equals(""))
	                {
	                	navigator.gotoWebActivity(url);
	              
	                    return;
	                   
	                }
	               else {
	                     navigator.gotoRestSplash();
	              }
	           }
	        }
	        catch (Exception e)
	        {
	        	// For example, a null extras map throws at the first get and lands here.
	        	navigator.gotoRestSplash();
	        }
	    }
	    
	
	public Object execute(){
		initYouMengPush();
		return null;
	}
	
	public void initYouMengPush(){
		//友盟推送适配
    	PushAgent.getInstance(context).onAppStart();
    	PushAgent mPush = PushAgent.getInstance(context);
    	mPush.setMessageHandler(new PushMessageHandler(this));
    	
    	mPush.setNotificationClickHandler(new PushClickHandler(this));
    	// Both handlers are installed before enable is called.
    	mPush.enable();
	}
	
	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
