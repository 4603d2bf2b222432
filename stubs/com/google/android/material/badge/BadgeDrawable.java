// Stand-in for com.google.android.material.badge.BadgeDrawable: the count badge of a tab. It writes its
// number into the small badge text of the tab's view and shows or hides it. (Not a Drawable here: the
// tab view shows it as a TextView.)
package com.google.android.material.badge;

import android.view.View;
import android.widget.TextView;

public class BadgeDrawable {
    private final TextView badgeView;

    public BadgeDrawable(TextView badgeView) {
        this.badgeView = badgeView;
        badgeView.setText("");
        badgeView.setVisibility(View.VISIBLE);
    }

    public void setNumber(int number) {
        badgeView.setText(String.valueOf(number));
    }

    public void setVisible(boolean visible) {
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible() {
        return badgeView.getVisibility() == View.VISIBLE;
    }
}
