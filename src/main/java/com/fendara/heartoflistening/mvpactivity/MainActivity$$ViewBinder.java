/*
 * Binds the view with id bbl in MainActivity's layout to its bottomBarLayout field, with
 * findRequiredView reporting an error if the view is absent, and clears the field again on unbind.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.chaychan.library.BottomBarLayout;
import com.fendara.heartoflistening.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.bottomBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.bbl, "field 'bottomBarLayout'"), R.id.bbl, "field 'bottomBarLayout'");
  }

  @Override
  public void unbind(T target) {
    target.bottomBarLayout = null;
  }
}
