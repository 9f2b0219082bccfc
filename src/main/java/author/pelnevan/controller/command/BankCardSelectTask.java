/*
 * Applies a choice from the combined card-and-bank dialog list to the purchase form. The index
 * follows the order BankListLoader builds: positions below the card count are saved cards, and the
 * rest are banks offset by that count. A bank choice clears selectedId, sets the logo, title, bank
 * text and limit, then calls activity.unlook. A card choice stores the card id and fills the name,
 * card number and ID fields before calling activity.look.
 */
package author.pelnevan.controller.command;

import android.view.View;

import author.pelnevan.controller.locus.purchase.PurchaseForm;
import author.pelnevan.controller.util.DrawableResolver;
import author.pelnevan.controller.util.LimitUtil;
import author.pelnevan.model.entity.ListDialogItem;
import author.pelnevan.shark.activity.BuyActivity;

public class BankCardSelectTask {
	BuyActivity activity;
	int index;
	ListDialogItem item;
	PurchaseForm entity;
	
	public BankCardSelectTask(int index, ListDialogItem item, BuyActivity activity){
		this.activity = activity;
		this.index = index;
		this.item = item;
		this.entity = activity.getEntity_buyActivity();
	}
	
	/**
	 * Any exception from the drawable lookup or the image view is swallowed, so the rest of the
	 * selection still runs.
	 */
	private void showBankLogo(String bankCode){
		try{
			entity.getImage_bank().setVisibility(View.VISIBLE);
			entity.getImage_bank().setImageResource(DrawableResolver.getDrawable(bankCode));
		}catch(Exception ex){
			
		}
	}
	
	public Object execute(){

		// 判断弹跳框中，被选中的是银行卡还是银行
		if (index >= entity.data.cards.size()) {
			//是银行
			
			//填充银行logo
			showBankLogo(entity.data.banks.get(index - entity.data.cards.size()).getBankCode());
			
			// Example: with 2 cards, index 3 reads banks.get(1). If that lookup fails, useable
			// keeps its previous value.
			try{
				entity.data.useable = entity.data.banks
						.get(index - entity.data.cards.size())
						.getUseable();
			} catch (Exception e) {

			}
			
			//修改头条
			entity.getBank_title().setText("银行");
			
			//使不可编辑的表单项不可查看
			activity.unlook();
			
			//修改银行文字
			entity.getText_bank().setText(item.getFirst());
			
			//充值金额选择充值银行时该字段为空
			entity.data.selectedId = "";
			
			//限额计算
			try{
				LimitUtil.Change(
						entity.getLimit(),
						entity.data.banks
								.get(index - entity.data.cards.size())
								.getMaxPayInfo());
			} catch (Exception exec) {
				// Blanks the limit text when the bank's limit info cannot be applied.
				entity.getLimit().setText( "");
			}
			

		} else {
			
			//是银行卡
			
			try {
				// Defaults to "true" so a card with a null or empty flag counts as usable; only a
				// non-empty value replaces it.
				entity.data.useable = "true";
				String cardUseable = entity.data.cards.get(index)
						.getUseable();
				if (cardUseable != null) {
					if (!cardUseable.equals("")) {
						entity.data.useable = cardUseable;
					}
				}
			} catch (Exception e) {

			}
			
			entity.getBank_title().setText("银行卡");
			
			showBankLogo(entity.data.cards.get(index).getBankCode());
			
			//充值金额选择银行卡时该字段为卡ID
			String selectedTemp = "";
			// One outer try covers every card field update, so an exception partway through leaves
			// the later fields untouched and skips activity.look.
			try {
				try {
					selectedTemp = entity.data.cards.get(index).getId();
				} catch (Exception ex) {

				}
	
				// Set to "" when the id lookup above failed.
				entity.data.selectedId = selectedTemp;
	
				String cardnumber = entity.data.cards.get(index).getCardNumber();
	
				entity.getEd_name().setText(
						entity.data.cards.get(index).getUser() == null ? ""
								: entity.data.cards.get(index).getUser().getRealName());
				entity.getEd_name().setHide();

	
				entity.getEd_card().setText(entity.data.cards.get(index).getCardNumber());

				entity.getEd_sfz().setText(
						entity.data.cards.get(index).getCertId());
				entity.getEd_sfz().setHideCardNumber();
	

				// Keeps the last four digits: for "6222001234", substring(6, 10) gives "1234".
				// Math.max keeps a number shorter than four characters whole.
				entity.getText_bank().setText(
						entity.data.cards.get(index).getBankName()
								+ " ( " + "尾号"
								+ cardnumber.substring(Math.max(0, cardnumber.length() - 4), cardnumber.length())
								+ " )");
				
				try {
					LimitUtil.Change(
							entity.getLimit(),
							entity.data.cards.get(index)
									.getMaxPayInfo());
				} catch (Exception exec) {
					entity.getLimit().setText("");
				}
				
				// Reached only when every card field update above succeeded.
				activity.look();
				
			} catch (Exception ex) {
	
			}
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
