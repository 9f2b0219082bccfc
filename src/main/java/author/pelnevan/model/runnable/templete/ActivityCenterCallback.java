/*
 * Handles an ActivityCenter_s response by putting its pager list into an ActivityCenterAdapter.
 * For page 1 or lower the adapter's contents are replaced; for later pages the list is appended.
 * After a good load the PageCallback listener gets the page number, and it is told complete when
 * the request ends. If the pager cannot be read, a short toast is shown.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import author.pelnevan.R;
import author.pelnevan.controller.adapter.ActivityCenterAdapter;
import author.pelnevan.controller.dialog.PageCallback;
import author.pelnevan.model.entity.ActivityCenter_item;
import author.pelnevan.model.entity.ActivityCenter_s;
import author.pelnevan.model.runnable.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

class ActivityCenterCallback extends DataCallback<ActivityCenter_s>
{

	final ActivityCenterTemplate owner;
	final PageCallback listener;
	final ActivityCenterAdapter adapter;
	final Context context;

	ActivityCenterCallback(ActivityCenterTemplate owner, PageCallback listener, ActivityCenterAdapter adapter, Context context)
	{
		this.owner = owner;
		this.listener = listener;
		this.adapter = adapter;
		this.context = context;
	}

	@Override
	public void getData(ActivityCenter_s data)
	{
		List<ActivityCenter_item> mlist;

		// 处理解析数据
		try
		{
			// A null data or pager throws here and goes to error(), which shows the toast. A null
			// list instead clears the adapter by setting an empty list as page 0.
			mlist = data.getPager().getList();
			if (mlist == null)
			{

				refreshList(0, new ArrayList<ActivityCenter_item>());
				return;
			}
		} catch (Exception e)
		{
			error();
			return;
		}

		try
		{
			// Exceptions from reading the page number or refreshing the list are swallowed, so the
			// listener can miss setPage.
			int pageNum = data.getPager().getPageNumber();
			refreshList(pageNum, mlist);
			if (listener != null) listener.setPage(pageNum);

		} catch (Exception e)
		{
		}
	}

	/**
	 * 读取数据列表并显示在列表上
	 */
	private void refreshList(int pageNum, List<ActivityCenter_item> mlist)
	{
		// Page 1 calls setData and replaces the rows, and so does page 0. Page 3 calls addData and
		// appends to them.
		if (pageNum <= 1)
		{
			if (adapter != null) adapter.setData(mlist);
		} else
		{

			if (adapter != null) adapter.addData(mlist);
		}
	}

	@Override
	protected void end()
	{
		super.end();
		// complete runs after the base end() on every request, whether or not data arrived.
		if (listener != null) listener.complete();
	}

	/**
	 * 错误处理
	 */
	@Override
	public void error()
	{
		Toast.makeText(context, context.getResources().getString(R.string.state_health), Toast.LENGTH_SHORT).show();
	}

}
