/*
 * Shows a buyer's bank card on the purchase form. It stores the card list in the form data and
 * fills the name, card number, ID, bank label and limit views from the first card. It hides the
 * bank row when the list is null or empty.
 */
package author.pelnevan.controller.command;

import android.view.View;

import author.pelnevan.controller.locus.purchase.PurchaseForm;
import author.pelnevan.controller.util.DrawableResolver;
import author.pelnevan.controller.util.LimitUtil;
import author.pelnevan.model.entity.bankcards;
import author.pelnevan.shark.activity.BuyActivity;

import java.util.List;

public class ShowBankCardCommand {
    PurchaseForm bankViews;
    BuyActivity buyActivity;
    List<bankcards> bankCards;

    public ShowBankCardCommand(BuyActivity activity, List<bankcards> bankCards) {
        this.bankViews = activity.getEntity_buyActivity();
        this.buyActivity = activity;
        this.bankCards = bankCards;
    }

    public Object execute() {
        // The list is stored even when it is null or empty.
        bankViews.data.cards = bankCards;
        if (null != bankCards) {
            if (bankCards.size() > 0) {
                // Only the first card is used.
                bankcards bankCard = bankCards.get(0);

                // Each block has its own try, so a failure in one part still lets the next part
                // run.
                try {
                    bankViews.getImage_bank().setVisibility(View.VISIBLE);
                    bankViews.getImage_bank().setImageResource(DrawableResolver.getDrawable(bankCard.getBankCode()));
                } catch (Exception e) {
                }

                try {
                    // Defaults to "true" unless the card has a non-empty useable value.
                    bankViews.data.useable = "true";
                    String useable = bankCard.getUseable();
                    if (useable != null && !useable.equals("")) {
                        bankViews.data.useable = useable;
                    }
                } catch (Exception e) {
                }

                try {
                    bankViews.data.cardId = bankCard.getId();
                    String number = bankCard.getCardNumber();
                    bankViews.getEd_name().setText(bankCard.getUser().getRealName());
                    bankViews.getEd_name().setHide();

                    bankViews.getEd_card().setText(number);
                    bankViews.getEd_sfz().setText(bankCard.getCertId());
                    bankViews.getEd_sfz().setHideCardNumber();

                    // Shows the bank name and the last four digits. For example,
                    // "6222001234567890" gives "( 尾号7890 )". A number shorter than four characters
                    // throws, which skips the limit and look() below.
                    bankViews.getText_bank().setText(bankCard.getBankName() + " ( 尾号" + bankCard.getCardNumber().substring(bankCard.getCardNumber().length() - 4,
                            bankCard.getCardNumber().length() ) + " )");

                    try {
                        LimitUtil.Change(bankViews.getLimit(), bankViews.data.cards.get(0).getMaxPayInfo());
                    } catch (Exception e) {
                        // If the limit cannot be applied, the limit text is cleared instead.
                        bankViews.getLimit().setText("");
                    }

                    buyActivity.look();
                } catch (Exception e) {

                }
                // Set whether or not the card fields above were filled.
                bankViews.getBank_title().setText("银行卡");
            } else {
                // For an empty list the limit and bank line are hidden. For a null list only the
                // bank line is hidden.
                bankViews.getLimit().setVisibility(View.GONE);
                bankViews.getLine_bank().setVisibility(View.GONE);
                bankViews.getBank_title().setText("银行");
            }
        } else {
            bankViews.getLine_bank().setVisibility(View.GONE);
        }

        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
