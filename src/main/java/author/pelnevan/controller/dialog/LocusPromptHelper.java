/*
 * Shows the gesture-lock prompt as a side effect of construction, when settings report it is
 * needed and the product details activity is absent or finishing. The static promptDialog holds
 * the single prompt across all helper instances, and LocusPromptDialogImpl resets it to null on
 * dismiss.
 */
package author.pelnevan.controller.dialog;

import android.content.Context;

import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.ProductDetailsActivity;
import author.pelnevan.view.dialog.LocusPromptDialog;

public class LocusPromptHelper {
	
	static LocusPromptDialog promptDialog = null;
	final String tag = "ShowLocus";

	public LocusPromptHelper(Context context,LocusController controller)
	{
		try
		{
			boolean needsPrompt = new LocusSettings(context).checkNeedThenShow();
			boolean detailsScreenGone = false;
			ProductDetailsActivity activity = ((SharkApplocation)context.getApplicationContext()).getActivity(ProductDetailsActivity.class);
			if( activity == null ) {
				detailsScreenGone = true;
			} else if ( activity != null && activity.isFinishing() ) {
				detailsScreenGone = true;
			}
			if ( needsPrompt && detailsScreenGone ) {
				try {
					if( promptDialog.isShowing() )
						return;
				} catch (Exception e) {
				}
				// Creating only when the field is null keeps one prompt at a time; the field goes
				// back to null through LocusPromptDialogImpl.dismiss.
				if( promptDialog == null ) {
					promptDialog = new LocusPromptDialogImpl(this,context,controller);
					promptDialog.show();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
