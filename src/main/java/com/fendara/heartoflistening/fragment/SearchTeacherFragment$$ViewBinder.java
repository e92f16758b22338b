/*
 * Binds the RecyclerView with id rcv_teacher into a SearchTeacherFragment's rcvTeacher field and
 * clears it on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class SearchTeacherFragment$$ViewBinder<T extends SearchTeacherFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife uses the field description in its error message if the view is absent.
        view = finder.findRequiredView(source, R.id.rcv_teacher, "field 'rcvTeacher'");
        target.rcvTeacher = finder.castView(view, R.id.rcv_teacher, "field 'rcvTeacher'");
    }

    @Override
    public void unbind(T target) {
        // Releases the view reference once the fragment's views are unbound.
        target.rcvTeacher = null;
    }
}
