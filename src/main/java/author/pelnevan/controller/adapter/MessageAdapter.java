/*
 * Backs the message center list: it binds each message's title, content, time, unread marker and
 * optional link icon, and attaches helper listeners that work on its context and messages list.
 * Tapping a row either toggles the content or opens its link, and both paths call requstFlag to
 * mark the message read. A long press asks for confirmation, collapses the row, and then sends the
 * removal request, after which MarkReadCallback makes the activity reload. The empty view starts
 * hidden and changes only through CheckNullData and Rest.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.Message_item;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.MessageReadAllTemplate;
import author.pelnevan.model.runnable.templete.MessageRemoveTemplate;
import author.pelnevan.model.runnable.templete.ReadUserMessageTemplete;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter
{
	/**
	 * context and messages have package visibility because the listener classes in this package
	 * read them directly.
	 */
	Context context;
	View rootView;
	LayoutInflater inflater;
	
	View emptyView;
	List<Message_item> messages = new ArrayList<Message_item>();
	
	public MessageAdapter(Context context, View rootView)
	{	this.context = context;
		this.rootView = rootView;
		// The root view must contain empty_view; it stays hidden until CheckNullData finds no
		// messages.
		emptyView = rootView.findViewById(R.id.empty_view);
		emptyView.setVisibility(View.GONE);
		inflater=LayoutInflater.from(context);
	}
	
	/*删除消息的请求*/
	final void requestMessageTemplate(String id){
		// Sends the removal request; its result goes to MarkReadCallback, which reloads the
		// message center.
		new MessageRemoveTemplate().getTemplete(context, id, new MarkReadCallback(this)).execute();
	}
	
	final void collapseItem(final String id, final View view){
		// The collapse is posted to the row's own view, so it runs later on that view's UI thread,
		// and the removal request is sent only when the animation finishes.
		view.post(new ExpandAnimationRunnable(this, view, id));
	}
	
	public void AllRead(DataCallback<BaseMsg> dataCallback){
		// The caller supplies the callback that receives the mark-all-read result.
		new MessageReadAllTemplate().getTemplete(context, dataCallback).execute();
	}
	
	/*检查是否为null*/
	public void CheckNullData(){
		// The adapter never calls this itself, so callers run it after loading: with zero messages
		// the empty view shows, otherwise it hides.
		if(messages.size() == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
	}

	/*补偿恢复处理*/
	public void Rest(){
		// Hides the empty view whatever the message count.
		emptyView.setVisibility(View.GONE);
	}
	
	/**
	 * Appends the batch in reverse: an input of [a, b, c] is added after the existing messages as
	 * c, b, a.
	 */
	public void addData(List<Message_item> items)
	{	for(int i=0; i<items.size(); i++)
			messages.add(items.get(items.size() - 1 - i));
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{	return messages.size();
	}

	@Override
	public Object getItem(int position){return position;}
	@Override
	public long getItemId(int position){return position;}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{	View view = convertView;
		final MessageHolder holder = new MessageHolder();
		// A row is inflated only when no view is passed for reuse; a reused view supplies its
		// cached views through the tag set here.
		if (holder == null || convertView == null)
		{	view = inflater.inflate(R.layout.item_message, null);
			
			holder.itemLayout = (RelativeLayout) view.findViewById(R.id.list_item_layout);
			holder.unreadView = (TextView) view.findViewById(R.id.defaultView);
			holder.linkIcon = (ImageView) view.findViewById(R.id.link_icon);
			holder.titleView = (TextView) view.findViewById(R.id.item_txt_1);
			holder.contentView = (TextView) view.findViewById(R.id.item_txt_2);
			holder.timeView = (TextView) view.findViewById(R.id.item_txt_3);
			view.setTag(holder);
		} else
		{	holder.itemLayout = ((MessageHolder) view.getTag()).itemLayout;
			holder.unreadView = ((MessageHolder) view.getTag()).unreadView;
			holder.linkIcon = ((MessageHolder) view.getTag()).linkIcon;
			holder.titleView = ((MessageHolder) view.getTag()).titleView;
			holder.contentView = ((MessageHolder) view.getTag()).contentView;
			holder.timeView = ((MessageHolder) view.getTag()).timeView;
		}
		// Text is cleared and both the link icon and the unread marker are hidden first, so values
		// from a reused row's old position never remain.
		holder.titleView.setText("");
		holder.contentView.setText("");
		holder.timeView.setText("");
		holder.linkIcon.setVisibility(View.GONE);
		holder.unreadView.setVisibility(View.GONE);
		
		try{holder.titleView.setText(messages.get(position).getTitle());}catch(Exception e){}
		try{holder.contentView.setText(messages.get(position).getContent());}catch(Exception e){}
		try{holder.timeView.setText(DateUtil.getDateAndTime(messages.get(position).getCreateDate()));}catch(Exception e){}
		// Only the exact text "true" counts as read; any other value shows the unread marker. A
		// null flag throws and is caught, so the marker stays hidden.
		try{
			if(messages.get(position).getReadFlag().equals("true"))
				holder.unreadView.setVisibility(View.GONE);
			else
				holder.unreadView.setVisibility(View.VISIBLE);
		}catch(Exception e){}
		
		// The expand listener is set first. For a message with a link, the OpenUrlClickListener
		// set below replaces it, so such rows open the page instead of toggling.
		try{
			final TextView textView = holder.contentView;
			// A false show flag draws the content collapsed to two ellipsized lines, and a true
			// flag draws it in full.
			if(!messages.get(position).getShow()){
				textView.setEllipsize(TextUtils.TruncateAt.END);
				textView.setMaxLines(2);
			}else{
				textView.setEllipsize(null);
				textView.setSingleLine(false);
			}
			holder.itemLayout.setOnClickListener(new ExpandClickListener(this, textView, position));
		}catch(Exception e){}
		
		/*链接地址跳转*/
		try{
			// A null URL throws on equals and is caught, which leaves the link icon hidden and the
			// expand listener in place.
			String urlString = messages.get(position).getUrl();
			if(!urlString.equals("")){
				// userKey and os are added as query parameters, joined with & when the URL already
				// has a query: a.html?id=3 becomes a.html?id=3&userKey=K&os=Android.
				String url = urlString + (urlString.contains("?") ? "&" : "?") + "userKey=" + new UserManager().getUserKey() + "&os=Android";
				
				holder.linkIcon.setVisibility(View.VISIBLE);
				holder.itemLayout.setOnClickListener(new OpenUrlClickListener(this, url, position));
			}
		}catch(Exception e){}
		// The long-click listener is replaced at every bind, so it always holds this row's current
		// position and view.
		holder.itemLayout.setOnLongClickListener(new DeleteLongClickListener(this, position, view));

		return view;
	}

	/*点击时就请求已读*/
	protected void requstFlag(final int position) {
		// The read request is sent only when the flag is null, empty or "false", so a message
		// already marked read causes no request; in every case the local flag then becomes "true"
		// and the list is redrawn.
		Message_item item = messages.get(position);
		try{
			if(item.getReadFlag() == null){
				new ReadUserMessageTemplete().getTemplete(context, item.getId()).execute();
			}
			else if(item.getReadFlag().equals("") || item.getReadFlag().equals("false")){
				new ReadUserMessageTemplete().getTemplete(context, item.getId()).execute();
			}
		}catch(Exception e){e.printStackTrace();}
		// The local flag is set right after the request is started, not in a callback, so the
		// unread marker disappears on the following redraw.
		item.setReadFlag("true");
		messages.set(position, item);
		notifyDataSetChanged();
	}

	public void setData(List<Message_item> items)
	{	messages = items;
		// A null list is replaced with an empty one so getCount and CheckNullData keep working; a
		// non-null list is kept as the caller's own instance.
		if(messages == null){
			messages = new ArrayList<Message_item>();
		}
		this.notifyDataSetChanged();
	}
}
