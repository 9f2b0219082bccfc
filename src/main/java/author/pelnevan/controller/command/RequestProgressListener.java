package author.pelnevan.controller.command;

import android.view.View;

import author.pelnevan.shark.R;

/**
 * Shows the shared progress overlay on the activity root while a request runs and hides it
 * afterwards.
 */
class RequestProgressListener implements DataRequestListener
{

    final MainPageCommand home;

    RequestProgressListener(MainPageCommand eHome)
    {
        home = eHome;
    }

    @Override
    public void completeRequest()
    {
        try
        {
            home.progressBar.stop();
        }
        catch (Exception exception)
        {

        }
        // The overlay is hidden even when stopping the progress bar throws.
        home.activity.root1.findViewById(R.id.indeterminate_progress_library_rootlayout).setVisibility(View.GONE);
    }

    @Override
    public void startRequest()
    {
        try
        {
            // The bar is started only when the overlay is not already showing, so overlapping
            // starts do not restart it.
            if (home.activity.root1.findViewById(R.id.indeterminate_progress_library_rootlayout).getVisibility() != View.VISIBLE)
            {
                home.progressBar.start();
                home.activity.root1.findViewById(R.id.indeterminate_progress_library_rootlayout).setVisibility(View.VISIBLE);
                home.activity.root1.findViewById(R.id.indeterminate_progress_library_rootlayout).bringToFront();
            }
        }
        catch (Exception exception)
        {

        }
    }

}
