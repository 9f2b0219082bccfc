/*
 * Callback receiving the number of checked envelopes and the envelopes currently selected.
 */
package author.pelnevan.controller.adapter;

import author.pelnevan.model.entity.redenvelop.RedEnvelope;

import java.util.List;

public abstract class OnSelectListener {
    public abstract void onSelect(int count, List<RedEnvelope> envelopes);
}
