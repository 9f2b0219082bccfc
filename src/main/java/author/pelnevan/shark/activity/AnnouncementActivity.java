/*
 * Shows announcements in a pull-to-refresh list. Each fetch saves the result through
 * SaveAnnouncementsTask, and only after that task finishes does the adapter reload from the
 * database and update the empty view. A failed fetch only rechecks the empty state. The read-all
 * button marks everything read through the adapter.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import author.pelnevan.controller.adapter.AnnouncementAdapter;
import author.pelnevan.model.entity.Announcements;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.task.SaveAnnouncementsTask;
import author.pelnevan.model.runnable.templete.AnnouncementsTemplate;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 公告
 * 
 */
public class AnnouncementActivity extends BaseActivity {

		AnnouncementAdapter adapter;

		PullToRefreshListView pullToRefresh;

		final void requestData() {
				// Both callbacks stop the refresh indicator, so a failed request does not leave
				// the list stuck refreshing.
				new AnnouncementsTemplate().getTemplete(this, new DataCallback<Announcements>() {
						@Override
						public void error() {
								adapter.CheckNullData();
								pullToRefresh.onRefreshComplete();
						}

						@Override
						public void getData(Announcements result) {
								// The list is refreshed later, from the database, in saveToDB
								// rather than from this result.
								saveToDB(result);
								pullToRefresh.onRefreshComplete();
						}
				}).execute();
		}

		/**
		 * 点击事件
		 */
		@Override
		public void OnClick(View view) {
				switch (view.getId()) {
				case R.id.button_announcement_read:

						// Other ids fall through to the base class handler below.
						adapter.AllRead();
						break;
				default:
						break;
				}
				super.OnClick(view);
		}

		final void saveToDB(final Announcements result) {
				new SaveAnnouncementsTask(result) {
						@Override
						protected void onPostExecute(String json) {
								super.onPostExecute(json);
								// Runs after the save task finishes, so the reload reads the newly
								// stored announcements.
								adapter.invateFromDB();
								adapter.CheckNullData();
						};
				}.execute();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_announcement);
				pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
				// The adapter gets the empty-state view so CheckNullData can toggle it.
				adapter = new AnnouncementAdapter(this, findViewById(R.id.image_null));
				pullToRefresh.setAdapter(adapter);
				pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
						@Override
						public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
								requestData();
						}

						// Pull-up does nothing; only pull-down fetches.
						@Override
						public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						}
				});

				// Fetches once on open without waiting for a pull.
				requestData();
		}
}
