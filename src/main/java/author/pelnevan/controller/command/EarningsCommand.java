/*
 * Estimates earnings from a principal and the rate and holding time in an EarningsRules object,
 * and returns the amount as formatted text. undo and redo return null.
 */
package author.pelnevan.controller.command;

import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.product.detels.EarningsRules;

public class EarningsCommand {
    private String amount;
    EarningsRules earningsRules;

    public EarningsCommand(String amount, EarningsRules earningsRules) {
        this.amount = amount;
        this.earningsRules = earningsRules;
    }

    public Object execute() {
        return executeString();
    }

    public String executeString() {
        double in = 0;
        try {
            // Appending "" turns whatever type the rule returns into text before parsing. Any
            // parse failure leaves the result at 0.
            double rate = Double.parseDouble(earningsRules.getFinalInterestRate() + "");
            long days = Long.parseLong(earningsRules.getHoldingTime());
            long principal = Long.parseLong(amount);

            if (principal == 0) {
                // A zero principal returns "0.00" straight away and never reaches the ".00"
                // stripping below.
                return "0.00";
            }

            in = rate / 365d * days * principal;
        } catch (Exception e) {
        }

        // For example, rate 0.05, 365 days and principal 10000 give 0.05 / 365 * 365 * 10000 =
        // 500.0. The pattern turns this into "500.00", and removing ".00" leaves "500". A value
        // such as "1,234.50" is left as it is.
        return NumberFormatUtil.format_custom(in + "", "###,##0.00").replace(".00", "");
    }

    public Object redo() {
        return redoString();
    }

    public String redoString() {
        return null;
    }

    public Object undo() {
        return undoString();
    }

    public String undoString() {
        return null;
    }
}
