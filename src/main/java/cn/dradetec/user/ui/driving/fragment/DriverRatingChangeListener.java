/*
 * Passes each star-rating change from a RatingBar to DrivingDetailsFragment.onStarRatingChanged.
 * Along with the change it sends a tips TextView and four DesignTextView lines, all captured once
 * at construction.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.widget.RatingBar;
import android.widget.TextView;

import cn.dradetec.user.widget.DesignTextView;

/**
 * 评分星数变化监听
 */

public final class DriverRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * The fragment that does the work. The views below are fixed when the listener is created and
     * are sent unchanged on every callback.
     */
    private final DrivingDetailsFragment fragment;
    private final TextView tipsView;
    private final DesignTextView line00;
    private final DesignTextView line01;
    private final DesignTextView line10;
    private final DesignTextView line11;

    public DriverRatingChangeListener(DrivingDetailsFragment fragment, TextView tipsView, DesignTextView line00, DesignTextView line01, DesignTextView line10, DesignTextView line11) {
        this.fragment = fragment;
        this.tipsView = tipsView;
        this.line00 = line00;
        this.line01 = line01;
        this.line10 = line10;
        this.line11 = line11;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Forwards every rating change, including the fromUser flag, so the fragment can tell
        // user input from programmatic changes.
        fragment.onStarRatingChanged(tipsView, line00, line01, line10, line11, ratingBar, rating, fromUser);
    }
}
