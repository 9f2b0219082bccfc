/*
 * Holds the views of a purchase screen together with the PurchaseData bound to it, offering a
 * getter and setter for each view field. Views arrive only through the setters, so each getter
 * returns null until its setter has run. Accessor names do not always match field names; for
 * example getEd_sfz reads idCardInput.
 */
package author.pelnevan.controller.locus.purchase;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.view.HideText;

public class PurchaseForm 
{
	TextView juanzengIncome;
	TextView ifIncome;
	LinearLayout juanzengLayout;
	TextView income;
	TextView title;
	TextView limit ;
	ImageView bankImage ;
	TextView bankText ;
	TextView bankTitle ;
	TextView buyText ;
	/**
	 * The name and ID-card inputs are HideText views, while the card number and amount inputs
	 * below are plain EditText.
	 */
	HideText nameInput ;
	HideText idCardInput ;
	LinearLayout bankLine ;
	LinearLayout idCardLayout ;
	LinearLayout nameLayout ;
	
	EditText cardInput ;
	TextView cardNumInfo ;
	EditText amountInput ;
	CheckBox checkbox ;
	TextView productName;
	LinearLayout nameIdCardLayout;
	
	/**
	 * Built during field initialization with this form as owner, so it exists before any setter
	 * runs; setData can swap it later.
	 */
	public PurchaseData data = new PurchaseData(this);
	Button nextButton ;
	
	public TextView getBank_title() {
		return bankTitle;
	}
	
	public Button getButton_next() {
		return nextButton;
	}
	
	public CheckBox getCheckbox() {
		return checkbox;
	}
	
	public PurchaseData getData() {
		return data;
	}
	
	public EditText getEd_amount() {
		return amountInput;
	}
	
	public EditText getEd_card() {
		return cardInput;
	}
	
	public HideText getEd_name() {
		return nameInput;
	}
	
	public HideText getEd_sfz() {
		return idCardInput;
	}
	
	public ImageView getImage_bank() {
		return bankImage;
	}
	
	public TextView getIncome() {
		return income;
	}
	
	public LinearLayout getLayout_juanzeng() {
		return juanzengLayout;
	}
	
	public TextView getLimit() {
		return limit;
	}
	
	
	public LinearLayout getLine_bank() {
		return bankLine;
	}
	
	/**
	 * Returns nameIdCardLayout, distinct from nameLayout and idCardLayout, which getLinear_name
	 * and getLinear_sfz return.
	 */
	public LinearLayout getLinearLayout_name_sfz() {
		return nameIdCardLayout;
	}
	
	
	public LinearLayout getLinear_name() {
		return nameLayout;
	}
	
	
	
	
	public LinearLayout getLinear_sfz() {
		return idCardLayout;
	}
	
	
	public TextView getTextView_cardnum_info() {
		return cardNumInfo;
	}
	
	
	
	public TextView getTextView_if_income() {
		return ifIncome;
	}
	
	
	
	/**
	 * Returns juanzengIncome, separate from income and ifIncome.
	 */
	public TextView getTextView_juanzeng_income() {
		return juanzengIncome;
	}
	
	public TextView getTextView_productName() {
		return productName;
	}
	
	/**
	 * Returns bankText, separate from bankTitle and bankImage.
	 */
	public TextView getText_bank() {
		return bankText;
	}
	
	
	public TextView getText_buy() {
		return buyText;
	}
	
	public TextView getTitle() {
		return title;
	}
	
	public void setBank_title(TextView bank_title) {
		this.bankTitle = bank_title;
	}
	
	public void setButton_next(Button button_next) {
		this.nextButton = button_next;
	}
	
	public void setCheckbox(CheckBox checkbox) {
		this.checkbox = checkbox;
	}
	
	/**
	 * The new object keeps the owner it was constructed with, since PurchaseData's owner is final
	 * and is not reassigned here.
	 */
	public void setData(PurchaseData data) {
		this.data = data;
	}
	
	public void setEd_amount(EditText ed_amount) {
		this.amountInput = ed_amount;
	}
	
	public void setEd_card(EditText ed_card) {
		this.cardInput = ed_card;
	}
	
	public void setEd_name(HideText ed_name) {
		this.nameInput = ed_name;
	}
	
	public void setEd_sfz(HideText ed_sfz) {
		this.idCardInput = ed_sfz;
	}
	
	public void setImage_bank(ImageView image_bank) {
		this.bankImage = image_bank;
	}
	
	public void setIncome(TextView income) {
		this.income = income;
	}
	
	public void setLayout_juanzeng(LinearLayout layout_juanzeng) {
		this.juanzengLayout = layout_juanzeng;
	}
	
	public void setLimit(TextView limit) {
		this.limit = limit;
	}
	
	
	public void setLine_bank(LinearLayout line_bank) {
		this.bankLine = line_bank;
	}
	
	/**
	 * Sets nameIdCardLayout, not nameLayout or idCardLayout.
	 */
	public void setLinearLayout_name_sfz(LinearLayout linearLayout_name_sfz) {
		this.nameIdCardLayout = linearLayout_name_sfz;
	}
	
	public void setLinear_name(LinearLayout linear_name) {
		this.nameLayout = linear_name;
	}
	
	public void setLinear_sfz(LinearLayout linear_sfz) {
		this.idCardLayout = linear_sfz;
	}
	
	
	public void setTextView_cardnum_info(TextView textView_cardnum_info) {
		this.cardNumInfo = textView_cardnum_info;
	}
	
	
	
	public void setTextView_if_income(TextView textView_if_income) {
		this.ifIncome = textView_if_income;
	}
	
	
	
	public void setTextView_juanzeng_income(TextView textView_juanzeng_income) {
		this.juanzengIncome = textView_juanzeng_income;
	}
	
	public void setTextView_productName(TextView textView_productName) {
		this.productName = textView_productName;
	}
	
	public void setText_bank(TextView text_bank) {
		this.bankText = text_bank;
	}
	
	
	public void setText_buy(TextView text_buy) {
		this.buyText = text_buy;
	}
	
	/**
	 * Assigns the title view, distinct from PurchaseData.title, which is a String.
	 */
	public void setTitle(TextView title) {
		this.title = title;
	}
	

	
}
