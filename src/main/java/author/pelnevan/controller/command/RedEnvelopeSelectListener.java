/*
 * Updates the take button when the envelope selection changes and stores the selected list for the
 * page.
 */
package author.pelnevan.controller.command;

import android.widget.Button;

import author.pelnevan.controller.adapter.OnSelectListener;
import author.pelnevan.model.entity.redenvelop.RedEnvelope;
import author.pelnevan.shark.R;

import java.util.List;

class RedEnvelopeSelectListener extends OnSelectListener{
	final RedEnvelopePage parent;

	RedEnvelopeSelectListener(RedEnvelopePage parent) {
		this.parent = parent;
	}

	@Override
	public void onSelect(int selectSize, List<RedEnvelope> datas) {
		try {
			Button button1 = (Button) parent.layoutTake
					.findViewById(R.id.button1);
			button1.setText("提现红包(" + selectSize + "个)");
			// With no selection, the count text is replaced by a string resource and the button is
			// disabled and dimmed to 70 percent. Any other count stays shown and enables the
			// button.
			if (selectSize == 0) {
				button1.setText(parent.context.getResources().getString(R.string.capital_28));
				button1.setEnabled(false);
				button1.setAlpha(0.7f);
			} else {
				button1.setEnabled(true);
				button1.setAlpha(1);
			}
			if (datas != null) {
				RedEnvelopePage.envelopes = datas;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
