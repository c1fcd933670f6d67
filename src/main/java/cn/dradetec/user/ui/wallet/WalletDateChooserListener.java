/*
 * Holds the widgets of one date-chooser dialog (cancel and confirm labels, month and day toggles,
 * start and end date labels, range layout and date picker) together with the wallet fragment. On
 * every click it passes all of them, plus the clicked view, to the fragment's onDateDialogClick.
 * It keeps no other state and does nothing else.
 */
package cn.dradetec.user.ui.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.widget.DatePicker;

public final class WalletDateChooserListener implements View.OnClickListener {
  private final WalletFragment fragment;

  private final TextView cancel;

  private final Dialog dialog;

  private final TextView confirm;

  private final TextView chooseByMonth;

  private final TextView chooseByDay;

  private final TextView endDate;

  private final View rangeLayout;

  private final DatePicker datePicker;

  private final TextView startDate;

  public WalletDateChooserListener(WalletFragment fragment, TextView cancel, Dialog dialog,
      TextView confirm, TextView chooseByMonth, TextView chooseByDay, TextView endDate,
      View rangeLayout, DatePicker datePicker, TextView startDate) {
    this.fragment = fragment;
    this.cancel = cancel;
    this.dialog = dialog;
    this.confirm = confirm;
    this.chooseByMonth = chooseByMonth;
    this.chooseByDay = chooseByDay;
    this.endDate = endDate;
    this.rangeLayout = rangeLayout;
    this.datePicker = datePicker;
    this.startDate = startDate;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view is passed last, so the handler can tell which of the captured controls was
    // tapped.
    fragment.onDateDialogClick(cancel, dialog, confirm, chooseByMonth, chooseByDay, endDate, rangeLayout, datePicker, startDate, view);
  }
}
