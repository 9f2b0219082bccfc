/*
 * Enforces the selection rule when a red-envelope checkbox changes. Envelopes in category "普通"
 * combine with anything, while a checked envelope of another category locks the selection to that
 * category until only "普通" envelopes remain checked. The state lives in the adapter: selectAllFlag
 * says whether any category is allowed, selectedHint holds the locked category, and checkedStates
 * records each position. After an accepted change, selectListener gets the new count and
 * selection, and the box plays a scale animation.
 */
package author.pelnevan.controller.adapter;

import android.animation.Animator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import author.pelnevan.model.entity.redenvelop.RedEnvelope;

import java.util.List;

class RedEnvelopeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RedEnvelopeAdapter adapter;
    final int position;
    final CheckBox checkBox;

    RedEnvelopeCheckedListener(RedEnvelopeAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        try {
            int plainCount;
            if(isChecked) {
                // "普通" envelopes combine freely; other categories only with their own category
                if(this.adapter.selectAllFlag) {
                    if(!"普通".equals(this.adapter.envelopes.get(this.position).getProductCategoryName())) {
                        this.adapter.selectAllFlag = false;
                        this.adapter.selectedHint = this.adapter.envelopes.get(this.position).getProductCategoryName();
                    }
                } else if(!"普通".equals(this.adapter.envelopes.get(this.position).getProductCategoryName()) && !this.adapter.selectedHint.equals(this.adapter.envelopes.get(this.position).getProductCategoryName())) {
                    // Rejected: the box is flipped back, which re-enters this listener with false
                    // if it is attached to this box. A toast shows the same-type message, and the
                    // return skips the animation.
                    this.checkBox.setChecked(!isChecked);
                    Toast.makeText(this.adapter.context, "只能选择同类型的红包", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            this.adapter.checkedStates.set(this.position, Boolean.valueOf(isChecked));
            if(this.adapter.selectListener != null) {
                this.adapter.selectListener.onSelect(this.adapter.countChecked(), this.adapter.getSelectedEnvelopes());
            }

            // Recomputes the lock from the current selection, so nothing selected, or only "普通"
            // envelopes, allows any category again. Example: checking A ("普通") then B ("X") locks
            // to "X", checking C ("Y") is rejected, and unchecking B leaves only A, which unlocks.
            List selected = this.adapter.getSelectedEnvelopes();
            if(selected.isEmpty()) {
                this.adapter.selectAllFlag = true;
                this.adapter.selectedHint = "";
            } else {
                plainCount = 0;

                for(int i = 0; i < selected.size(); ++i) {
                    if("普通".equals(((RedEnvelope)selected.get(i)).getProductCategoryName())) {
                        ++plainCount;
                    }
                }

                if(plainCount == selected.size()) {
                    this.adapter.selectAllFlag = true;
                    this.adapter.selectedHint = "";
                }
            }
        } catch (Exception e) {
            ;
        }

        // Runs the adapter's scale animation with the values 0.8, 1.1 and 1.0 and no listener.
        this.adapter.animateScale(button, (Animator.AnimatorListener)null, 0.8F, 1.1F, 1.0F);
    }
}
