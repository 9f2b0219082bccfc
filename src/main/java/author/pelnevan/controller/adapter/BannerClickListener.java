package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.activity.WebActivity;

class BannerClickListener implements View.OnClickListener {
	
	//Field(s)
	/**
	 * The position of banner in the list.
	 */
	final int position;
	/**
	 * Reference to the implementing adapter.
	 */
	final BannerAdapter adapter;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	BannerClickListener(final BannerAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	//Method(s)
	@Override
	public void onClick(final View v) {
		//Nothing to open if the url is empty or only the banner image
		try{
			// If these checks throw, there is no usable url and the click opens nothing.
			if(adapter.banners.get(position).getUrl().equals(""))
				return;
			if(adapter.banners.get(position).getUrl().equals(adapter.banners.get(position).getAndroidBanner())){
				return;
			}
			
		}catch(Exception e){
			return;
		}
		
		//get userKey
		String url;
		String userKey;
		
		// Stays empty if reading the user key fails, and the page then opens without it.
		userKey = "";
		try {
			userKey = new UserManager().getUserKey();
		}
		catch (Exception e) {
			//Do nothing
		}
		
		//Open url
		url = adapter.banners.get(position).getUrl();
		if (!userKey.equals("")) {
			// Example: url "page" with key "k" becomes "page?userKey=k".
			url += ((url.contains("?") ? "&" : "?") + "userKey=" + userKey);
		}
		adapter.context.startActivity(new Intent(adapter.context, WebActivity.class).putExtra("url", url));
	}
}
