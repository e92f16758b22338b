/*
 * Keeps the activity, the view and the join point from onClick in its state array; when the aspect
 * proceeds, run passes them to ArticleListActivity.handleClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public class ArticleListClickClosure extends AroundClosure {
	public ArticleListClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
        ArticleListActivity.handleClick((ArticleListActivity) state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
