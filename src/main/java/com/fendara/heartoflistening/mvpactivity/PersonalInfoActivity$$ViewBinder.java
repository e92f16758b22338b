/*
 * Binds twenty-three view fields of the profile-editing activity and points eleven clickable views
 * at a single handler. Each clickable view is found once into the reused local, cast into its
 * field where it has one, and then given the listener. Plain display views are found and cast in
 * one expression. bind must finish before the activity touches these fields, and unbind sets every
 * one of them back to null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * Binds the profile rows and labels and sends back, the rows and submit to onClickViewed.
 * findRequiredView fails when an id is missing from the layout.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One DebouncingOnClickListener is shared by all eleven clickable views. A tap on any one of
    // them blocks taps on all of them until the re-enable posted to the main thread runs, so a
    // quick double tap is handled once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickViewed receives the tapped view itself and has to branch on its id.
        target.onClickViewed(p0);
      }
    };
    // The back button has no field, so it is looked up only for its listener; a missing id still
    // fails binding.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    view.setOnClickListener(click);
    // castView's generic result is inferred from each field's declared type, and a type mismatch
    // fails here with the quoted field name.
    target.etNick = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etNick'"), R.id.et_name, "field 'etNick'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvSex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
    target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
    target.etJob = finder.castView(finder.findRequiredView(source, R.id.et_job, "field 'etJob'"), R.id.et_job, "field 'etJob'");
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    // From here the same three steps repeat for each row: find into view, cast into the row's
    // field, attach the shared listener. Dropping the last step leaves the row bound but not
    // tappable.
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip' and method 'onClickViewed'");
    target.ll_tip = finder.castView(view, R.id.ll_tip, "field 'll_tip'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClickViewed'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onClickViewed'");
    target.llNick = finder.castView(view, R.id.ll_nick, "field 'llNick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_birth, "field 'llBirth' and method 'onClickViewed'");
    target.llBirth = finder.castView(view, R.id.ll_birth, "field 'llBirth'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClickViewed'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(click);
    // The order of these lookups has no effect; each is independent of the others.
    target.tvXueli = finder.castView(finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'"), R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.ll_xueli, "field 'llXueli' and method 'onClickViewed'");
    target.llXueli = finder.castView(view, R.id.ll_xueli, "field 'llXueli'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClickViewed'");
    target.llJob = finder.castView(view, R.id.ll_job, "field 'llJob'");
    view.setOnClickListener(click);
    target.tvMarry = finder.castView(finder.findRequiredView(source, R.id.tv_marry, "field 'tvMarry'"), R.id.tv_marry, "field 'tvMarry'");
    view = finder.findRequiredView(source, R.id.ll_merry, "field 'llMerry' and method 'onClickViewed'");
    target.llMerry = finder.castView(view, R.id.ll_merry, "field 'llMerry'");
    view.setOnClickListener(click);
    target.tvZixunshi = finder.castView(finder.findRequiredView(source, R.id.tv_zixunshi, "field 'tvZixunshi'"), R.id.tv_zixunshi, "field 'tvZixunshi'");
    view = finder.findRequiredView(source, R.id.ll_zixunshi, "field 'llZixunshi' and method 'onClickViewed'");
    target.llZixunshi = finder.castView(view, R.id.ll_zixunshi, "field 'llZixunshi'");
    view.setOnClickListener(click);
    target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickViewed'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(click);
    // view1 to view3 are bound like any other field and get no listener.
    target.view1 = finder.castView(finder.findRequiredView(source, R.id.view1, "field 'view1'"), R.id.view1, "field 'view1'");
    target.view2 = finder.castView(finder.findRequiredView(source, R.id.view2, "field 'view2'"), R.id.view2, "field 'view2'");
    target.view3 = finder.castView(finder.findRequiredView(source, R.id.view3, "field 'view3'"), R.id.view3, "field 'view3'");
  }

  /**
   * Sets all twenty-three fields bound in bind to null, including the row containers; the views
   * themselves and their listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.etNick = null;
    target.tvDate = null;
    target.tvSex = null;
    target.tv_tip = null;
    target.etJob = null;
    target.ivHead = null;
    target.ll_tip = null;
    target.llHead = null;
    target.llNick = null;
    target.llBirth = null;
    target.llSex = null;
    target.tvXueli = null;
    target.llXueli = null;
    target.llJob = null;
    target.tvMarry = null;
    target.llMerry = null;
    target.tvZixunshi = null;
    target.llZixunshi = null;
    target.ivMore = null;
    target.tvSubmit = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
  }
}
