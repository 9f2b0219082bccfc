/*
 * Shows one red-envelope record whose id arrives in the launching Intent. onCreate reads the id,
 * binds views and sets placeholder images, then runs the at request. Its getData callback fills
 * each field in its own try block, so one missing value leaves only that view unchanged. The
 * record's status string chooses which date is shown, whether a stamp image appears and which text
 * colours isTake applies.
 */
package com.pelnevan.shark.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnevan.controller.f.ac;
import com.pelnevan.controller.f.j;
import com.pelnevan.model.entity.redenvelop.RednvelopDetail;
import com.pelnevan.model.runnable.b.at;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.lidroid.xutils.BitmapUtils;

public class RedEnvelopDetailActivity extends BaseActivity{
	
	TextView amount;
	
	TextView expiredDate;
	
	ImageView state;

	ImageView redbackground; 
	
	TextView textView_shuoming;
	
	TextView take_time ;
	
	TextView take_time_title;
	
	TextView get_time;
	
	TextView name;
	
	/**
	 * Intent extra key read by getIntentData.
	 */
	public static final String _id = "id";
	
	BitmapUtils bitmapUtils;
	
	/**
	 * Keeps "" when the extra is missing, since getIntentData assigns only non-null values.
	 */
	String id ="";
	
	at getRedEnvelopDetails;
	private void initView(){
		name = (TextView) this.findViewById(R.id.name);
		amount =(TextView) this.findViewById(R.id.amount);
		expiredDate = (TextView) this.findViewById(R.id.expiredDate);
		redbackground = (ImageView) this.findViewById(R.id.redbackground);
		textView_shuoming = (TextView) this.findViewById(R.id.textView_shuoming);
		take_time = (TextView) this.findViewById(R.id.take_time);
		take_time_title =  (TextView) this.findViewById(R.id.take_time_title);
		
		get_time = (TextView) this.findViewById(R.id.get_time);
		
		// Stamp view; hidden until getData finds an expired or used status.
		state = (ImageView) this.findViewById(2131558673);
		Typeface type = j.getFont(this);
		amount.setTypeface(type);
		expiredDate.setTypeface(type);
		state.setVisibility(View.GONE);
	}
	
	/**
	 * Must run before the request in onCreate, which sends id.
	 */
	public void getIntentData(){
		try{
				String id1 = this.getIntent().getStringExtra(_id);
						if(id1!=null){
							this.id = id1;
						}	
			}catch(Exception e){
				e.printStackTrace();
		}
	}


	
		
		/**
		 * True gives the four detail texts one shared colour used for expired or used records;
		 * false gives them another for all other statuses.
		 */
		public void isTake(boolean isTake){
			if(isTake){
				this.expiredDate.setTextColor(0xff969696);
				this.textView_shuoming.setTextColor(0xff969696);
				this.get_time.setTextColor(0xff969696);
				this.take_time.setTextColor(0xff969696);
			}else{
				this.expiredDate.setTextColor(0xff505050);
				this.textView_shuoming.setTextColor(0xff505050);
				this.get_time.setTextColor(0xff505050);
				this.take_time.setTextColor(0xff505050);
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_redenvelopdetail);
		this.bitmapUtils = new BitmapUtils(this);
		// Placeholders set before the request use red33; getData switches them to red22 before
		// loading the record's background.
		this.bitmapUtils.configDefaultLoadFailedImage(R.drawable.red33);
		this.bitmapUtils.configDefaultLoadingImage(R.drawable.red33);
		this.getIntentData();
		this.initView();
		this.getRedEnvelopDetails = new at(this);
		this.getRedEnvelopDetails.getRunnable(id, new e<RednvelopDetail>() {
			@Override
			public void error() {
				// On failure only the background image is touched; every text keeps its layout
				// value.
				try{
					RedEnvelopDetailActivity.this.bitmapUtils.display(redbackground, "");
				}catch(Exception e2){
					
				}
				
			}

			@Override
			public void getData(RednvelopDetail data) {
				try{
					name.setText(data.getBonusRecord().getName());
				}catch(Exception e1){}
				try{
					amount.setText(data.getBonusRecord().getAmount());
				}catch(Exception e1){}
				
				try{
					get_time.setText(ac.getDate(data.getBonusRecord().getCreateDate()));
				}catch(Exception e2){}
					
				try{
					// A used record shows its consume date under "提现时间"; any other status shows
					// its expiry date under "过期时间".
					if(data.getBonusRecord().getStatus().equals("已使用")){
						take_time_title.setText("提现时间");
						take_time.setText(ac.getDate(data.getBonusRecord().getConsumeDate()));
					}else{
						take_time_title.setText("过期时间");
						take_time.setText(ac.getDate(data.getBonusRecord().getExpiredDate()));
					}
				}catch(Exception e2){}
				
				try{
					expiredDate.setText(data.getBonusRecord().getValidPeriod()+"天");
				}catch(Exception e2){}
				try{
					// A non-empty product name becomes a usage note, e.g. name "A" gives
					// "在购买A时已使用"; a null or empty name is written as-is and replaced by the
					// instruction text further down.
					String productName = data.getBonusRecord().getProductName();
					if(productName!=null&&!productName.equals("")){
						productName = "在购买"+productName+"时已使用";
					}
					textView_shuoming.setText(productName);
				}catch(Exception e2){}
				// These red22 placeholders apply to the background display call just below.
				bitmapUtils.configDefaultLoadFailedImage(R.drawable.red22);
				bitmapUtils.configDefaultLoadingImage(R.drawable.red22);
				
				try{
					RedEnvelopDetailActivity.this.bitmapUtils.display(redbackground,data.getBonusRecord().getBackground());
				}catch(Exception e2){
					
				}
				try{
					String productName = data.getBonusRecord().getProductName();
					if(productName==null||productName.equals("")){
						textView_shuoming.setText(data.getBonusRecord().getInstruction());
					}
				}catch(Exception e2){}
				
				try{
					// "已过期" and "已使用" each show their own stamp and switch the text colours; any
					// other status hides the stamp.
					if(data.getBonusRecord().getStatus().equals("已过期")){
						state.setVisibility(View.VISIBLE);
						state.setImageResource(R.drawable.boom);
						RedEnvelopDetailActivity.this.isTake(true);
					}else if(data.getBonusRecord().getStatus().equals("已使用")){
						state.setVisibility(View.VISIBLE);
						state.setImageResource(R.drawable.used);
						RedEnvelopDetailActivity.this.isTake(true);
					}else{
						state.setVisibility(View.GONE);
						RedEnvelopDetailActivity.this.isTake(false);
					}
				}catch(Exception e2){}
			}
		}).execute();
		
	}
}
