// Stand-in for the AndRatingBar library (per.wsj.library): only what this app calls.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** A row of stars showing a score (getRating / setRating), on the platform RatingBar. */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context) {
        this(context, null);
    }

    /** Small stars that only show the score, unless the layout gives another style. */
    public AndRatingBar(Context context, AttributeSet attrs) {
        // Ignores the library's own star colour, drawable and spacing attributes, so only plain
        // platform stars are drawn.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
