/*
 * Shows the address-management screen: it sets the layout and limits the address list to pull-down
 * refreshing. No refresh listener or adapter is attached here.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import author.pelnevan.controller.command.ImageListCommand;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ManageAddressActivity extends BaseActivity {

    ImageListCommand choose_address_command;
    PullToRefreshListView address_manage_pull;
    ImageView iv_data_null;

    private void initView() {
        this.iv_data_null = (ImageView) findViewById(R.id.iv_data_null);
        address_manage_pull = (PullToRefreshListView) findViewById(R.id.address_manage_pull);
        // PULL_FROM_START allows only the pull-down gesture on this list.
        address_manage_pull.setMode(Mode.PULL_FROM_START);
    }

    @Override
    public void OnClick(View arg0) {
        super.OnClick(arg0);
        // No view ids are handled here, so clicks get only the base class handling.
        switch (arg0.getId()) {
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.manage_address);
        initView();
    }

}
