/*
 * Creates a SearchResultFragment_ViewBinding; its constructor performs every view lookup and
 * listener hookup, and the returned Unbinder releases them.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultFragment_ViewBinder implements ViewBinder<SearchResultFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchResultFragment target, Object source) {
    return new SearchResultFragment_ViewBinding<>(target, finder, source);
  }
}
