/*
 * When a watched activity resumes, asks the app's MainActivity to select the card at cardIndex. If
 * MainActivity is not available, the exception is caught and printed.
 */
package author.pelnevan.controller.util;

import android.app.Activity;

import author.pelnevan.shark.ActivityLoadInterface;
import author.pelnevan.shark.activity.MainActivity;

class SelectCardListener extends ActivityLoadInterface {
    final ActivityNavigator outer;
    final int cardIndex;

    SelectCardListener(ActivityNavigator outer, Class<?> targetClazz,
                       TYPE type, int cardIndex) {
        super(targetClazz, type);
        this.outer = outer;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            outer.getSharkApp().getActivity(MainActivity.class).SelectCard(cardIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
