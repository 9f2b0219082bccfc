/*
 * Handles a tap on a red-envelope row. When showCheck is set, the tap only toggles the row's
 * checkbox. Otherwise, when enableTake is set, it clears every checked state, makes this envelope
 * the only selection, reports it to selectListener with count 1, and opens RedEnvelopTakeActivity.
 * With neither flag set, the tap does nothing.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import author.pelnevan.shark.activity.RedEnvelopTakeActivity;

import java.util.ArrayList;

class RedEnvelopeClickListener implements View.OnClickListener {
    final RedEnvelopeAdapter adapter;
    final CheckBox checkBox;
    final int position;

    RedEnvelopeClickListener(RedEnvelopeAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.adapter.showCheck) {
            checkBox.setChecked(!this.checkBox.isChecked());
        } else {
            if(this.adapter.enableTake) {
                for(int i = 0; i < this.adapter.checkedStates.size(); ++i) {
                    this.adapter.checkedStates.set(i, Boolean.valueOf(false));
                }

                // selectedList is created on first use and cleared afterwards, so selectListener
                // receives the same list object on each tap.
                if(this.adapter.selectedList == null) {
                    adapter.selectedList = new ArrayList();
                } else {
                    adapter.selectedList.clear();
                }

                adapter.selectedList.add(this.adapter.envelopes.get(this.position));
                if(adapter.selectListener != null) {
                    adapter.selectListener.onSelect(1, this.adapter.selectedList);
                }

                Intent intent = new Intent(adapter.context, RedEnvelopTakeActivity.class);
                adapter.context.startActivity(intent);
            }

        }
    }
}
