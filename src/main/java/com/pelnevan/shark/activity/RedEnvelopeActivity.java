/*
 * Hosts the red envelope page, which RedEnvelopeInitPage draws into the `liner` layout and
 * refreshes from the pool on every resume. It also holds the list of selected envelopes, which
 * RedEnvelopTakeActivity reads through getNvelops, getAmount and getCash. Its click handler opens
 * that page only when something is selected, or opens the explanation web page.
 */
package com.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnevan.controller.view_controller.d.RedEnvelopeInitPage;
import com.pelnevan.model.a.AddressProvider;
import com.pelnevan.model.entity.redenvelop.nvelop;
import com.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_envelop_lay);
		liner = (LinearLayout) findViewById(R.id.liner);
		initPage_red_envelope = new RedEnvelopeInitPage(this, liner);
	}

	LinearLayout liner;
	RedEnvelopeInitPage initPage_red_envelope;

	@Override
	public void onResume()
	{
		super.onResume();
		try
		{
			// Runs on every resume, so the page is rebuilt when the user returns here; any failure
			// is ignored.
			initPage_red_envelope.init1(this.getPool());
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.take_envelope: // 拆开红包页面
			// An empty selection shows a toast instead of opening the take page.
			if (this.nvelops.size() != 0) {
				startActivity(new Intent(RedEnvelopeActivity.this,
						RedEnvelopTakeActivity.class));
			} else {
				Toast.makeText(this, getResources().getString(R.string.redenvelop_nonum), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.red_explain: // webview加载红包说明
			try {
				String url = AddressProvider.getAdress().getRedEnvelopesThat(
					this);
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", "红包说明");
				startActivity(intent);
			} catch (Exception e) {
			}
			break;
		}
		super.OnClick(v);
	}

	public List<nvelop> getNvelops() {
		return nvelops;
	}

	public void setNvelops(List<nvelop> nvelops) {
		// Stores the caller's list reference, so later changes by the caller show here.
		this.nvelops = nvelops;
	}

	private List<nvelop> nvelops = new ArrayList<nvelop>(); //传递拆红包数据

	/**
	 * 已选红包的面额总和
	 */
	public float getAmount() {
		// Unparsable amounts are skipped: "5.5", "abc" and "10" sum to 15.5.
		float rs = 0;
		for (int i = 0; i < nvelops.size(); i++) {
			try {
				rs += Float.parseFloat(nvelops.get(i).getAmount());
			} catch (Exception e) {
			}
		}
		return rs;
	}

	/**
	 * 已选红包所需投资额总和
	 */
	public int getCash() {
		// Uses parseInt, so a value like "100.5" is skipped; "100" and "200" give 300.
		int rs = 0;
		for (int i = 0; i < nvelops.size(); i++) {
			try {
				rs += Integer.parseInt(nvelops.get(i).getCash());
			} catch (Exception e) {
			}
		}
		return rs;
	}
}
