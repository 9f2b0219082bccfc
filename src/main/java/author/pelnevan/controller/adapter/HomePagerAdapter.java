/*
 * Supplies a pager with exactly two ranking pages, each inflated once in the constructor: the
 * investment ranking at index 0 and the interest ranking at index 1. Each page's ViewGroup is
 * handed to its own ranking adapter. The two setters forward new data to those adapters.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.model.entity.home.InterestRanking;
import author.pelnevan.model.entity.home.InvestRanking;
import author.pelnevan.shark.R;

import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends RecyclingPagerAdapter {
	
	Context context;
	
	List<ViewGroup> pages=new ArrayList<ViewGroup>();
	
	InterestRankingAdapter interestAdapter;	
	
	InvestRankingAdapter investAdapter;
	
	public HomePagerAdapter(Context context) {
		super();
		this.context = context;
		
		//投资榜单
		pages.add((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_ranking_invest, null));
		//利息榜
		pages.add((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_ranking_interest, null));
		
		// These indexes must match the inflation order above.
		investAdapter =	new InvestRankingAdapter(context,pages.get(0));
		
		interestAdapter=new InterestRankingAdapter(context,pages.get(1));
		
	
	}
	
	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		// convertView is ignored: the same prebuilt page object is returned every time for a given
		// position.
		return pages.get(position);
	}
	
	public void setInterestRankingAdapterData(List<InterestRanking> irank){
		interestAdapter.setList(irank);
	}
	public void setInvestRankingAdapterData(List<InvestRanking> irank){
		investAdapter.setList(irank);
	}
	
	

}
