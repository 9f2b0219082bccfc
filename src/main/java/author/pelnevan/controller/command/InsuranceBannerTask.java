/*
 * Shows or hides an insurance banner from two settings read through UmengConfigHelper.
 * ShowInsurance must be exactly "true" for the banner to be visible, and InsuranceInfo supplies
 * its text.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.UmengConfigHelper;

public class InsuranceBannerTask {

	Context context;
	TextView insuranceText;
	View bannerView;
	UmengConfigHelper settings = new UmengConfigHelper();

	public InsuranceBannerTask(Context context, View view) {
		this.context = context;
		this.bannerView = view;

		// The passed view must contain insuranceTextView. The lookup happens once, at
		// construction.
		insuranceText = (TextView) view.findViewById(R.id.insuranceTextView);

	}

	public Object execute() {
		if (settings.get(context, "ShowInsurance", "")
				.equals("true")) {
			bannerView.setVisibility(View.VISIBLE);
			String insuranceStr = settings.get(context,
					"InsuranceInfo", "");
			insuranceText.setText(insuranceStr);
		} else {
			// Any other value, including the "" default for a missing key, hides the banner and
			// leaves its text unchanged.
			bannerView.setVisibility(View.GONE);
		}
		return null;
	}

	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
