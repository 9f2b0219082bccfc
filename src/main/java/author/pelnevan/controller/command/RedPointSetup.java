/*
 * Builds the activity's RedPointManager from two root entries. The home tab's entry has the asset
 * page's red point as its only child and setAboutlogin true. The setup tab's entry has no children
 * and setAboutlogin false. execute registers both tab views with the manager, refreshes it and
 * returns it, and the _2 methods delegate to the plain ones.
 */
package author.pelnevan.controller.command;

import android.widget.ImageView;

import author.pelnevan.controller.util.RedPointManager;
import author.pelnevan.controller.util.RootIdNode;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化小红点
 */
public class RedPointSetup
{
	MainActivity activity = null;

	public RedPointSetup(MainActivity eActivity)
	{
		this.activity = eActivity;
	}

	private RootIdNode buildLoggedInEntry()
	{
		List<Integer> IntegerList = new ArrayList<>();
		// This is the same id HomeAssetsPresenter uses for its red point, which links that point
		// to the home tab.
		IntegerList.add(R.id.imageView0);
		RootIdNode loggedIn = new RootIdNode(R.id.imageView_home,IntegerList);
		loggedIn.setAboutlogin(true);//资产管理
		return loggedIn;
	}

	private RootIdNode buildLoggedOutEntry()
	{
		ArrayList<Integer> IntegerList = new ArrayList<>();
		RootIdNode logout = new RootIdNode(R.id.imageView_setup,IntegerList);
		logout.setAboutlogin(false);//设置管理
		return logout;
	}

	public RedPointManager execute()
	{
		List<RootIdNode> rootIdNodes = new ArrayList<>();
		rootIdNodes.add(buildLoggedInEntry());
		rootIdNodes.add(buildLoggedOutEntry());
		// The manager must be set before the lines below, because they reach it through
		// getRedPointManager.
		activity.setRedPointManager(new RedPointManager(activity, rootIdNodes));
		activity.point2 = (ImageView) activity.findViewById(R.id.imageView_home);
		activity.point3 = (ImageView) activity.findViewById(R.id.imageView_setup);
		activity.getRedPointManager().putImageView(activity.point2);
		activity.getRedPointManager().putImageView(activity.point3);
		try
		{
			// A failing refresh is swallowed, and the manager is still returned.
			activity.getRedPointManager().refresh();
		}
		catch (Exception exception)
		{

		}
		return activity.getRedPointManager();
	}

	public RedPointManager undo()
	{
		return null;
	}

	public RedPointManager redo()
	{
		return null;
	}

	public Object execute_2()
	{
		return execute();
	}

	public Object undo_2()
	{
		return undo();
	}

	public Object redo_2()
	{
		return redo();
	}
}
