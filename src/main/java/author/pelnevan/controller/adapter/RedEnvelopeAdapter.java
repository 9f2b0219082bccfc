/*
 * Lists red envelopes, optionally with a checkbox on each row for picking several. checkedStates
 * runs parallel to envelopes with one flag per index: setData resets it to all false through
 * initChecked, addData appends a false for each new envelope, and countChecked and
 * getSelectedEnvelopes rely on both lists sharing indexes. A tap on a row's left or right bar acts
 * only when enableClickTake and enableTake are both true; it then toggles the checkbox in check
 * mode or opens TakeRedEnvelopeWebViewActivity with the envelope's serial. Checkbox changes update
 * the flags and report the count and the selection to the registered OnSelectListener, if there is
 * one.
 */
package author.pelnevan.controller.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.redenvelop.RedEnvelope;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.TakeRedEnvelopeWebViewActivity;
import author.pelnevan.view.AutoResizeTextView;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeAdapter extends BaseAdapter{

	Context context;
	LayoutInflater inflater;
	List<RedEnvelope> envelopes=new ArrayList<RedEnvelope>();
	/**
	 * False by default, so taps do nothing until setEnable_click_Redenvelop_take(true) is called.
	 */
	boolean enableClickTake=false;
	/**
	 * Switches rows between check mode and tap-to-open; a change takes effect only on the next
	 * bind, because setShowCheck does not refresh the rows.
	 */
	boolean showCheck=false;
	boolean enableTake=true;
	List<Boolean> checkedStates=new ArrayList<Boolean>();
	/**
	 * Created once and reused: each getSelectedEnvelopes call clears and refills this same list,
	 * so a listener that keeps it will see later changes.
	 */
	List<RedEnvelope> selectedList;
	/**
	 * Both this flag and selectedHint are set back to these starting values by resetSelected.
	 */
	boolean selectAllFlag = true;
	String selectedHint="";
	View parentView;
	OnSelectListener selectListener=null;

	public RedEnvelopeAdapter(Context context, View parentView) {
		super();
		this.context = context;
		inflater=LayoutInflater.from(context);
		this.parentView=parentView;
	}
	
	/**
	 * 选中的数量
	 * @return
	 */
	int countChecked(){
		// With flags [true, false, true] this returns 2.
		int r=0;
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.get(i))
			   r++;
		}
		return r;
	}
	
	
	/**
	 * Writes the new state back to checkedStates at the row's index, then reports the updated
	 * selection.
	 */
	class RedEnvelopeCheckedListener implements CompoundButton.OnCheckedChangeListener{

		int currentIndex;
		CheckBox box;
		
		public RedEnvelopeCheckedListener(int currentIndex, CheckBox box) {
			this.currentIndex=currentIndex;
			this.box=box;
		}
		
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isCheck) {
			if (isCheck) {
				// Checking plays a short pulse from 1 to 1.2 and back to 1; unchecking has no
				// animation.
				animateScale(box,null,1f,1.2f,1f);
			}
			checkedStates.set(currentIndex, Boolean.valueOf(isCheck));
			
			if (selectListener!=null) {
				// Passes the shared selectedList, rebuilt from all the flags.
				selectListener.onSelect(countChecked(),getSelectedEnvelopes());
			}

		}
		
	}
	
	class RedEnvelopeClickListener implements View.OnClickListener{
		
		CheckBox checkbox;
		int position;
		
		public RedEnvelopeClickListener(CheckBox checkbox, int position) {
			this.checkbox = checkbox;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			
			if (enableClickTake&&enableTake) {
				if (showCheck) {
					// In check mode the tap goes through setChecked, so the checked listener
					// records the new state and sends the notification.
					checkbox.setChecked(!checkedStates.get(position));
				}else {
					context.startActivity(
							new Intent(context, TakeRedEnvelopeWebViewActivity.class)
							.putExtra(TakeRedEnvelopeWebViewActivity._serial,
									envelopes.get(position).getSerial()));
				}
			}
		}
		
	};
	
	/**
	 * 获取所有被选中的红包组
	 * @return
	 */
	final List<RedEnvelope> getSelectedEnvelopes(){
		if (selectedList==null) {
			selectedList=new ArrayList<RedEnvelope>();
		}else {
			selectedList.clear();
		}
		
		// Walks checkedStates by its own length, so envelopes must be at least as long.
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.get(i))
				selectedList.add(envelopes.get(i));
		}
		
		return selectedList;
	}
	
	class ItemExpandRunnable implements Runnable{
		
		CheckBox checkBox;
		View divider;
		boolean show;
		
		ItemExpandRunnable(CheckBox checkBox,View divider, boolean show){
			this.divider=divider;
			this.checkBox=checkBox;
			this.show=show;
		}

		@Override
		public void run() {
			// dpx is 1, so the margin in check mode is 14 raw pixels.
			int dpx=1;
			int mgl=(show)?(14*dpx):0;
			// The layout params are replaced only when the margin changes, so a row whose margin
			// is already right is not laid out again.
			if (getLeftMargin(divider)!=mgl) 
			setLeftMargin(divider,mgl);
			
			if (show){
				// In check mode the divider is grey and indented; otherwise it is white with no
				// indent.
				divider.setBackgroundColor(0xFFE4E4E0);
			}else {
				divider.setBackgroundColor(Color.WHITE);
			}
		}
	
	}
	
	
	private void postCheckAnimation(View divider,CheckBox checkBox, boolean show){
		// Posted to the divider's queue, so it runs on the UI thread after the current binding has
		// finished.
		divider.post(new ItemExpandRunnable(checkBox,divider,show));
	}
	
	int getLeftMargin(View v){
		// The divider must sit in a RelativeLayout; any other kind of layout params would throw
		// ClassCastException.
		RelativeLayout.LayoutParams vPm=(RelativeLayout.LayoutParams) v.getLayoutParams();
		return vPm.leftMargin;
	}
	
	void setLeftMargin(View v, int leftMargin){
		RelativeLayout.LayoutParams vPm=(RelativeLayout.LayoutParams) v.getLayoutParams();
		// The top, right and bottom margins are also set to 0.
		vPm.setMargins(leftMargin, 0, 0, 0);
		v.setLayoutParams(vPm);
	}
	
	private void bindCheckBox(final RedEnvelopeViewHolder holder,
							  final int position){
		try {
//			按钮状态重置唯一放这里
			final CheckBox checkBox = holder.checkBox;
			// The listener is detached first so that restoring the saved state on a recycled row
			// does not fire the previous row's listener, which would overwrite another index and
			// send a notification.
			checkBox.setOnCheckedChangeListener(null);
			// A flag list shorter than envelopes throws here, and the catch then leaves the
			// checkbox hidden with no listener.
			checkBox.setChecked(checkedStates.get(position));
			//是否要显示勾选
			holder.checkBox.setOnCheckedChangeListener(new RedEnvelopeCheckedListener(position,checkBox));
			if (showCheck) {
				checkBox.setVisibility(View.VISIBLE);
				// Every bind in check mode replays the grow animation from half size.
				animateScale(checkBox,null,0.5f,1f);
				postCheckAnimation(holder.divider,checkBox, true);
			}else {

				postCheckAnimation(holder.divider,checkBox, false);
				checkBox.setVisibility(View.GONE);
			}
		} catch (Exception e) {}
	}
	
	/**
	 * The given values are keyframes applied to both axes together over 400 ms; the set starts at
	 * once and is returned.
	 */
	AnimatorSet animateScale(CompoundButton v,Animator.AnimatorListener listener,float... f){
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", f);
	
		AnimatorSet as=new AnimatorSet();
		as.playTogether(scaleX,scaleY);
		as.setDuration(400);

		if (listener!=null)
			as.addListener(listener);
		as.start();
		return as;
	}
	
	private void initChecked(List<RedEnvelope> ls){
		checkedStates.clear();
		for (int i = 0; i < ls.size(); i++) {
			checkedStates.add(Boolean.valueOf(false));
		}
		
		// On a fresh list the listener hears 0 and an empty selection, but only in check mode.
		if (selectListener!=null&&showCheck) {
			selectListener.onSelect(countChecked(),getSelectedEnvelopes());
		}
	}
	
	/**
	 * 取消所有被勾选的红包
	 */
	public RedEnvelopeAdapter resetSelected(){
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.get(i)) {
				checkedStates.set(i, Boolean.valueOf(false));
			}
		}
		
		// Unlike initChecked, this notifies the listener whether or not check mode is on.
		if (selectListener!=null) {
			selectListener.onSelect(countChecked(),getSelectedEnvelopes());
		}
		selectAllFlag = true;
		selectedHint="";
		notifyDataSetChanged();
		// Returns this so that calls can be chained.
		return this;
	}
	
	/**
	 * 加载更多数据时追加列表数据
	 */
	public void addData(List<RedEnvelope> list){
		for (int i = 0; i < list.size(); i++) {
			envelopes.add(list.get(i));
			// Keeps checkedStates the same length as envelopes; a null list throws.
			checkedStates.add(false);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return envelopes.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RedEnvelopeViewHolder holder=new RedEnvelopeViewHolder(this);
		// holder is never null; for a recycled view, its tagged holder is used instead of the new
		// one.
		if (holder==null|| convertView==null) {
			convertView=inflater.inflate(R.layout.item_envelope, null);
			AutoResizeTextView title=(AutoResizeTextView) convertView.findViewById(R.id.item_envelope_title);
			AutoResizeTextView amount=(AutoResizeTextView) convertView.findViewById(R.id.env_amount);
			TextView date=(TextView) convertView.findViewById(R.id.env_deadline);
			CheckBox checkBox=(CheckBox) convertView.findViewById(R.id.env_checkBox);
			TextView status=(TextView) convertView.findViewById(R.id.env_status);
			View leftBar=convertView.findViewById(R.id.v_iten_envelope_left);
			View rightBar=convertView.findViewById(R.id.v_iten_envelope_right);
			ImageView icon=(ImageView) convertView.findViewById(R.id.env_icon);
			TextView tag=(TextView) convertView.findViewById(R.id.env_tag);
			TextView valid_date=(TextView) convertView.findViewById(R.id.env_date);
			TextView available=(TextView) convertView.findViewById(R.id.env_range);
			TextView expire_days=(TextView) convertView.findViewById(R.id.env_expire_date);
			View divider=convertView.findViewById(R.id.env_divider);
			
			holder.titleView=title;
			holder.amountView=amount;
			holder.dateView=date;
			holder.checkBox=checkBox;
			holder.statusView=status;
			holder.rightBar=rightBar;
			holder.leftBar=leftBar;
			holder.iconView=icon;
			holder.tagView=tag;
			// rateView holds the env_date view and typeView the env_expire_date view; below they
			// show the creation date and the remaining days.
			holder.rateView=valid_date;
			holder.typeView=expire_days;
			holder.countView=available;
			holder.divider=divider;
			
			holder.amountView.setTypeface(FontHelper.getFont(context));
			holder.titleView.setTypeface(FontHelper.getFont(context));
			
			// Rows start with no indent; ItemExpandRunnable sets the indent later.
			setLeftMargin(holder.divider,0);
			convertView.setTag(holder);
		}else {
			holder=(RedEnvelopeViewHolder) convertView.getTag();
		}
		
		// These fields are cleared so that a recycled row shows blanks when a getter below fails.
		holder.titleView.setText("");
		holder.amountView.setText("");
		holder.dateView.setText("");
		// Hidden here; bindCheckBox shows it again in check mode.
		holder.checkBox.setVisibility(View.GONE);
		
		try {
			holder.titleView.setText(envelopes.get(position).getName());
		} catch (Exception e) { }
		try { 
			// The pattern asks for thousands grouping and two decimals.
			holder.amountView.setText(NumberFormatUtil.format_custom(envelopes.get(position).getAmount(),"###,##0.00"));
		} catch (Exception e) {}
		try { 
			holder.dateView.setText("投资满"+envelopes.get(position).getCash()+"元可提现");
		} catch (Exception e) {}
		try {
			holder.rateView.setText(envelopes.get(position).getCreateDate());
		} catch (Exception e) {}
		try {
			holder.tagView.setText(envelopes.get(position).getDeadLine());
		} catch (Exception e) {}
		
		try { 
			String catg=envelopes.get(position).getProductCategoryName();
			// The ordinary category is shown under a different label.
			if (catg.equals("普通")) {
				catg="月享及以上";
			}
			holder.countView.setText("适合于"+catg+"产品");
		} catch (Exception e) {}
		try { 
			// When there are no remaining days, the countdown line is hidden.
			if (null!=envelopes.get(position).getRemainingDays()) {
				holder.typeView.setVisibility(View.VISIBLE);
				holder.typeView.setText(envelopes.get(position).getRemainingDays()+"天后到期");
			}else {
				holder.typeView.setVisibility(View.GONE);
			}
		} catch (Exception e) {}
		
		
		final CheckBox checkBox = holder.checkBox;
		bindCheckBox(holder,position);
		
		// One listener serves both bars.
		View.OnClickListener ol=new RedEnvelopeClickListener(checkBox,position);
		holder.rightBar.setOnClickListener(ol);
		holder.leftBar.setOnClickListener(ol);
		
		// Stays empty if the getter fails, which leads to the last branch below.
		String status="";
		try { 
			status=envelopes.get(position).getStatus();
		} catch (Exception e) {}
		
		// Expired and used envelopes show a stamp icon in place of the status text.
		if ("已过期".equals(status)) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.statusView.setVisibility(View.GONE);
			holder.iconView.setImageResource(R.drawable.btn_og_out);
		}else if ("已使用".equals(status)) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.statusView.setVisibility(View.GONE);
			holder.iconView.setImageResource(R.drawable.dim_mark);
		}else {
			
			holder.iconView.setVisibility(View.GONE);
			holder.statusView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void registerSelectInterfaceListener(
			OnSelectListener selectList){
		this.selectListener=selectList;
	}

	public void setEnable_click_Redenvelop_take(boolean z) {
		this.enableClickTake=z;
	}
	
	/**
	 * Does not refresh the rows; call setData or notifyDataSetChanged afterwards.
	 */
	public void setShowCheck(boolean show){
		showCheck=show;
	}
	
	public boolean isShowCheck(){
		return showCheck;
	}
	
	public void setEnable_take(boolean enable) {
		this.enableTake=enable;
	}

	public void setData(List<RedEnvelope> list){
		// Stores the caller's list itself, so addData then appends into that list.
		envelopes=list;
		if (envelopes==null) {
			envelopes=new ArrayList<RedEnvelope>();
		}
		
		// A failure here is printed, and the list is still shown.
		try {
			initChecked(envelopes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}
}
