package cn.dradetec.user.ui.driving.fragment;

import android.widget.RatingBar;
import android.widget.TextView;

import cn.dradetec.user.widget.DesignTextView;

/**
 * 评分星数变化监听
 */

public final class DriverRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    private final DrivingDetailsFragment fragment;
    private final TextView textView;
    private final DesignTextView designTextView;
    private final DesignTextView designTextView2;
    private final DesignTextView designTextView3;
    private final DesignTextView designTextView4;

    /**
     * The four DesignTextView fields are passed through in constructor order; swapping them
     * changes which view the fragment method updates.
     */
    public DriverRatingChangeListener(DrivingDetailsFragment fragment, TextView textView, DesignTextView designTextView, DesignTextView designTextView2, DesignTextView designTextView3, DesignTextView designTextView4) {
        this.fragment = fragment;
        this.textView = textView;
        this.designTextView = designTextView;
        this.designTextView2 = designTextView2;
        this.designTextView3 = designTextView3;
        this.designTextView4 = designTextView4;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean bl) {
        // Forwards every rating change, including the fromUser flag bl, so the fragment can tell
        // user input from programmatic changes.
        fragment.onStarRatingChanged(textView, designTextView, designTextView2, designTextView3, designTextView4, ratingBar, f, bl);
    }
}
