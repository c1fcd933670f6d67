/*
 * Opens GroupListFragment from Screen.fresh() over Screen.main() and checks its RecyclerView.
 */
package cn.dradetec.user.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.driving.Screen;

/** My group buys: the list screen shows its rows. */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

    @Test
    public void groupListShowsItsRows() {
        Screen.fresh();
        GroupListFragment list = Screen.open(Screen.main(), GroupListFragment.newInstance());
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // The adapter count fixes how many rows the data yields; the child count separately shows
        // that some rows were actually laid out.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(rows.getChildCount() > 0);
    }
}
