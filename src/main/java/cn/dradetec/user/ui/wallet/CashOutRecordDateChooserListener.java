package cn.dradetec.user.ui.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.widget.DatePicker;

public final class CashOutRecordDateChooserListener implements View.OnClickListener {
  private final CashOutRecordFragment fragment;

  private final TextView textView1;

  private final Dialog dialog;

  private final TextView textView2;

  private final TextView textView3;

  private final TextView textView4;

  private final TextView textView5;

  private final View anchorView;

  private final DatePicker picker;

  private final TextView textView6;

  public CashOutRecordDateChooserListener(CashOutRecordFragment fragment, TextView textView1,
      Dialog dialog, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      View anchorView, DatePicker picker, TextView textView6) {
    this.fragment = fragment;
    this.textView1 = textView1;
    this.dialog = dialog;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.anchorView = anchorView;
    this.picker = picker;
    this.textView6 = textView6;
  }

  @Override
  public final void onClick(View view) {
    fragment.onDateDialogClick(textView1, dialog, textView2, textView3, textView4, textView5, anchorView, picker, textView6, view);
  }
}
