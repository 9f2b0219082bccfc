/*
 * Shows nine point images and marks which of them are selected. Each constructor inflates a fixed
 * layout and collects its nine images in order. setFocus then stores a string of digits and
 * repaints every image as either selected or normal.
 */
package author.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import author.pelnevan.R;

public class LocusView extends LinearLayout{
	/**
	 * A string of digit characters naming the highlighted points. It starts empty, so a fresh view
	 * selects nothing until setFocus is called.
	 */
	String focus="";
	/**
	 * The position in this list is the digit that selects the image: img0 is at index 0 through
	 * img8 at index 8, so the add order must match the ids.
	 */
	private ArrayList<ImageView> imgs=new ArrayList<ImageView>();
	public LocusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LocusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LocusView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		try {
			// The layout is inflated with no parent and then added, so its root becomes a child of
			// this LinearLayout.
			View v = LayoutInflater.from(context).inflate(R.layout.view_locus, null);
			addView(v);
			imgs.add((ImageView) v.findViewById(R.id.img0));
			imgs.add((ImageView) v.findViewById(R.id.img1));
			imgs.add((ImageView) v.findViewById(R.id.img2));
			imgs.add((ImageView) v.findViewById(R.id.img3));
			imgs.add((ImageView) v.findViewById(R.id.img4));
			imgs.add((ImageView) v.findViewById(R.id.img5));
			imgs.add((ImageView) v.findViewById(R.id.img6));
			imgs.add((ImageView) v.findViewById(R.id.img7));
			imgs.add((ImageView) v.findViewById(R.id.img8));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	// Highlights each of the nine points whose index digit appears in focus
	private void invate(){
		// A null focus is stored as empty, so every point gets the normal drawable.
		if(focus==null){focus="";};
		for(int i=0;i<9;i++){
			// The digit is matched anywhere in the string, so order and repeats do not matter:
			// focus "408" highlights points 0, 4 and 8.
			if(focus.indexOf(i+"")!=-1){
				imgs.get(i).setImageResource(R.drawable.pinned_item_selector);
			}else{
				imgs.get(i).setImageResource(R.drawable.pinned_item_normal_selector);
			}
		}
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
		// Any exception from repainting is printed and not rethrown, but the new focus value stays
		// stored.
		try{
			invate();
		}catch (Exception e){
			e.printStackTrace();
		}
	}


}
