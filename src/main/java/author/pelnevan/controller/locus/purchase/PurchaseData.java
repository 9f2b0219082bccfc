package author.pelnevan.controller.locus.purchase;

import author.pelnevan.model.entity.bankcards;
import author.pelnevan.model.entity.payBankInfo;
import author.pelnevan.model.entity.product.detels.product;

import java.util.ArrayList;
import java.util.List;

public class PurchaseData 
{
	/**
	 * The form that created this data. It is final, so it cannot be re-pointed.
	 */
	final PurchaseForm owner;
	public List<bankcards> cards ;
	public String amount ;
	public String cardNumber ;
	public product product;
	public List<payBankInfo> banks ;
	public String cardId, selectedId, useable;
	public String title;
	public String juanzengFlag = "true";
	public boolean agreed ;
	
	public PurchaseData(PurchaseForm owner) {
		this.owner = owner;
		// Defaults: cards, cardNumber and product are null, amount is empty, banks is
		// an empty list, and agreed is false.
		this.cards = null;
		this.amount = "";
		this.cardNumber = null;
		this.product = null;
		this.banks = new ArrayList<payBankInfo>();
		// Set again here to match the field initialiser, so juanzengFlag starts as "true".
		this.juanzengFlag = "true";
		this.agreed = false;
	}
	
}
