/*
 * Feeds a list view with one row per bank card plus one last row that leads to adding a card.
 * getView inflates the card layout for positions below the card count and the add-card layout for
 * the last position. It attaches BankCardClickListener or AddBankClickListener to those rows, and
 * both listeners read this adapter's context and card list. setData swaps in a new list and asks
 * the view to redraw.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.controller.util.DrawableResolver;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.model.entity.bankcards;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for card list.
 * 
 */
public class BankCardAdapter extends BaseAdapter {
	// Field(s)
	/**
	 * The context this adapter resides in.
	 */
	Context context = null;
	/**
	 * List of bank cards
	 */
	List<bankcards> cards = new ArrayList<bankcards>();
	/**
	 * LayoutInflater
	 */
	LayoutInflater inflater;


	// Reference to above - - - - - - - - - - - - - - - - -
	public BankCardAdapter(Context _context) {
		this.context = _context;
		inflater = LayoutInflater.from(_context);
	}

	// Method(s)
	@Override
	public int getCount() {
		// One extra row for the "add bank card" item
		return cards.size()+1;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the card, so callers must index cards themselves.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BankCardHolder mHolder = new BankCardHolder(this);
			if(position<cards.size()){
				if (mHolder == null || convertView == null ||
					mHolder.nameView == null ||
					mHolder.cardNumberView == null ||
					mHolder.maxPayView == null ||
					mHolder.bankIconView == null) {
					convertView = inflater.inflate(
							R.layout.transfer_cardbank_list_item, null);
					mHolder.nameView = (TextView) convertView
							.findViewById(R.id.cardName);
					mHolder.cardNumberView = (TextView) convertView
							.findViewById(R.id.cardNumber);
					mHolder.maxPayView = (TextView) convertView.findViewById(R.id.maxMoney);
					mHolder.bankIconView = (ImageView) convertView.findViewById(R.id.bankIcon);
					convertView.setTag(mHolder);
				} else {
					mHolder = (BankCardHolder) convertView.getTag();
					convertView.setTag(mHolder);
				}
				// Fields are blanked first so a failing getter leaves that field empty. Each
				// lookup below is caught on its own, so one bad value does not stop the others.
				mHolder.nameView.setText("");
				mHolder.cardNumberView.setText("");
				mHolder.maxPayView.setText("");
				try{
					mHolder.nameView.setText(cards.get(position).getBankName());
				}catch(Exception e){}
				try{
					mHolder.cardNumberView.setText(TextFormatter.replece(cards.get(position).getCardNumber()));
				}catch(Exception e){}
				try{
					mHolder.maxPayView.setText(cards.get(position).getMaxPayInfo());
				}catch(Exception e){}
				// This call is outside any try, so an exception from the icon lookup propagates
				// out of getView.
				mHolder.bankIconView.setImageResource(DrawableResolver.getDrawable(cards.get(position).getBankCode()));
				// A new listener carrying this position is attached on each bind, so a tap opens
				// the card at the row's current position.
				convertView.setOnClickListener(new BankCardClickListener(this,position));
			}else{
					// Reached when position equals cards.size(). With 2 cards, getCount is 3 and
					// position 2 is the add-card row. The root gets no click listener; only the
					// transfer_addbank layout opens the add screen.
					convertView = inflater.inflate(
							R.layout.transfer_cardbank_list_item_addbank, null);
					convertView.setOnClickListener(null);
					RelativeLayout layout=(RelativeLayout)convertView.findViewById(R.id.transfer_addbank);
					layout.setOnClickListener(new AddBankClickListener(this));
					convertView.setClickable(true);
			}
			
			return convertView;
	}

	/**
	 * Sets the bank cards and refreshes the list.
	 * 
	 * @param data
	 */
	public void setData(List<bankcards> data) {
		// The passed list is kept by reference, not copied. A null list would make getCount throw.
		this.cards = data;
		notifyDataSetChanged();
	}

}
