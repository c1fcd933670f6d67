/*
 * Event that tells MainFragment which bottom tab to select and show.
 */
package cn.dradetec.user.ui.main.event;

public class MainEvent {

  /**
   * position is used directly as an index into MainFragment's four-slot fragment array, so it must
   * be 0 to 3.
   */
  public MainEvent(int position) {
    this.position = position;
  }

  public MainEvent() {

  }

  public int position;
}
