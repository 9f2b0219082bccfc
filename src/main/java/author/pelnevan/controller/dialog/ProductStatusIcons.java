/*
 * Maps a product's status to a badge on an ImageView, choosing final or current status by flag,
 * and reports whether that status is HONOUR.
 */
package author.pelnevan.controller.dialog;

import android.view.View;
import android.widget.ImageView;

import author.pelnevan.model.entity.product.detels.product;

public class ProductStatusIcons 
{
	static public void control(product product , ImageView imageView, String juanzengFlag , boolean flag )
	{
		String status = null;
		if( flag )
			status = product.getFinalStatus();
		else
			status = product.getStatus();
		
		try
		{
			// The channel check comes first, so a product on that channel gets its own icon
			// whatever its status; appending "" turns a null channel into "null" instead of
			// throwing.
			if( (product.getChannel()+"").equals("hejia_onefundnation") )
				imageView.setImageResource(2130837930);
			else if( status.equals("PRESELL") )
				imageView.setImageResource(2130837937);
			else if( status.equals("ONSELL") ) {
				imageView.setImageResource(2130837932);
				if( juanzengFlag != null && juanzengFlag.equals("true") )
					imageView.setImageResource(2130837936);
			} else if( status.equals("SOLDOUT") )
				imageView.setImageResource(2130837929);
			else if( status.equals("HONOUR") )
				imageView.setImageResource(2130837931);
			else {
				// Unknown statuses hide the view and return before it is made visible.
				imageView.setVisibility(View.GONE);
				return;
			}
			imageView.setVisibility(View.VISIBLE);
		}catch(Exception e)
			{
				e.printStackTrace();
			}
	}
	
	static public boolean isHONHUR(product product , boolean flag )
	{
		String status = null;
		if( flag )
			status = product.getFinalStatus();
		else
			status = product.getStatus();
		
		return status.equals("HONOUR");
	}
	
	
}
