/*
 * Writes the given dates, each followed by a comma, ahead of a fixed repayment notice into a
 * TextView; a null or empty list leaves the text unchanged.
 */
package author.pelnevan.controller.dialog;

import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class RepaymentReminder 
{	

	TextView textView ;
	
	public RepaymentReminder(TextView textView)
	{
		this.textView = textView;
	}

	
	public void control(List<String> dates){
		if( dates == null || dates.isEmpty() )
			return;
		
		StringBuffer buffer = new StringBuffer();
		
		Iterator<String> it = dates.iterator();
		while( it.hasNext() ) {
			buffer.append(it.next() + ",");
		}
		
		textView.setText(buffer.toString() + "到期后2个工作日内还款");
	}

}
