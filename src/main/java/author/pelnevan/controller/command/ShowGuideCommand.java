/*
 * Shows the guide pages in a ViewPager. The adapter, which is given the guide dialog, is created
 * on the first execute and reused. The pager is looked up again and bound to that adapter on every
 * execute.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import author.pelnevan.R;
import author.pelnevan.controller.adapter.GuidePagerAdapter;
import author.pelnevan.view.dialog.GuideDialog;

public class ShowGuideCommand {
    View rootView;
    Context context;
    ViewPager viewPager;
    GuidePagerAdapter guideAdapter;
    GuideDialog guideDialog;

    public ShowGuideCommand(Context context, View rootView, GuideDialog guideDialog) {
        this.context = context;
        this.rootView = rootView;
        this.guideDialog = guideDialog;
    }

    public Object execute() {
        if (guideAdapter == null) {
            guideAdapter = new GuidePagerAdapter(context, guideDialog);
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.home_activity_guide_pager);
        // Setting the same adapter again makes the pager rebuild its pages from the first one.
        viewPager.setAdapter(guideAdapter);

        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
