/*
 * Adds to BaseMsg a List of trades records, stored and returned as the same reference and null
 * until setTrades is called.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class tradesObj extends BaseMsg {
    List<trades> trades;

    public List<author.pelnevan.model.entity.trades> getTrades() {
        return trades;
    }

    public void setTrades(List<author.pelnevan.model.entity.trades> trades) {
        this.trades = trades;
    }
}
