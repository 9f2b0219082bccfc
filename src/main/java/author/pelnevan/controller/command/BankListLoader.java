/*
 * Builds the rows for the card-or-bank selection dialog from the purchase form's data. Saved cards
 * come first, then banks, so row i maps to cards[i] below the card count and to banks[i -
 * cardCount] after it. Card rows show the bank name with the last four card digits. Any row whose
 * useable flag is exactly "false" gets a temporarily-unavailable note as its second text.
 */
package author.pelnevan.controller.command;

import android.content.Context;

import author.pelnevan.R;
import author.pelnevan.controller.locus.purchase.PurchaseForm;
import author.pelnevan.model.entity.ListDialogItem;
import author.pelnevan.model.entity.payBankInfo;

import java.util.ArrayList;
import java.util.List;

public class BankListLoader {
	PurchaseForm entity;
	Context context;
	
	public BankListLoader(Context context, PurchaseForm entity){
		this.entity = entity;
		this.context = context;
	}
	
	public List<ListDialogItem> execute(){
		try{
			// Preselects the first card. With no cards, the exception leaves selectedId unchanged.
			entity.data.selectedId = entity.data.cards.get(0).getId();
		} catch (Exception e) {
			
		}
		
		List<ListDialogItem> list_array = new ArrayList<ListDialogItem>();
		
		// Example: 2 cards and 3 banks give 5 rows, where rows 2–4 are banks 0–2.
		int size = entity.data.cards.size() + entity.data.banks.size();
		
		for(int i = 0; i < size; i++){
			if(i >= entity.data.cards.size()){
				
				payBankInfo bankInfo = entity.data.banks.get(i- entity.data.cards.size());
				
				String restxt = "";
				
				// Only exactly "false" marks a row unavailable. A null useable leaves the row
				// available, as in the card branch.
				if ("false".equals(bankInfo.getUseable())) {
					restxt = "(" + context.getResources().getString(
							R.string.txt_temporarily_unavailable) + ")";
				}
				
				list_array.add(new ListDialogItem(bankInfo.getBankName(), restxt));
			} else {
					String cardnumber = "";
					try {
						cardnumber = entity.data.cards.get(i).getCardNumber();
						
						// A number shorter than four characters makes substring throw, so the full
						// number assigned just above is kept.
						cardnumber = cardnumber.substring(
								cardnumber.length() - 4, cardnumber.length());
						
					} catch (Exception e) {

					}
					
					String restxt = "";
					
					try {
						// A null useable throws here and is caught, which leaves the row without
						// the note.
						if (entity.data.cards.get(i).getUseable().equals("false")) {
							restxt = "("
									+ context.getResources().getString(
											R.string.txt_temporarily_unavailable)
									+ ")";
						}
					} catch (Exception e) {

					}
					
					list_array.add(new ListDialogItem(entity.data.cards.get(i).getBankName()
							+ " ( " + "尾号" + cardnumber + " )", restxt));
				
			}
		}
		
		return list_array;
	}
	
	public List<ListDialogItem> redo(){
		return null;
	}

	public List<ListDialogItem> undo(){
	
		return null;
	}
}
